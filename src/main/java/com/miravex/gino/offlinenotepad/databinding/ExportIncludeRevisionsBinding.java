/*
 * Gives typed, non-null access to the views of the export_include_revisions layout: an expandable
 * layout, an image, header text, an inner linear layout and a checkbox for including note
 * revisions. Callers can use either inflate overload or pass an already inflated tree to bind, and
 * both inflate paths end in bind. bind looks up every required child by ID and builds the
 * immutable holder. A missing child aborts binding with a NullPointerException naming that ID, so
 * a holder exists only when every view was found.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExportIncludeRevisionsBinding implements ViewBinding {
  /**
   * The top-level view handed to bind. It is the same object as exportIncludeRevisionsLayout and
   * is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout exportIncludeRevisionsEL;

  @NonNull
  public final ImageView exportIncludeRevisionsIV;

  @NonNull
  public final LinearLayout exportIncludeRevisionsLL;

  @NonNull
  public final LinearLayout exportIncludeRevisionsLayout;

  @NonNull
  public final HeaderTextView exportIncludeRevisionsTV;

  @NonNull
  public final OptionCheckbox includeNoteRevisionsCB;

  private ExportIncludeRevisionsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout exportIncludeRevisionsEL,
      @NonNull ImageView exportIncludeRevisionsIV, @NonNull LinearLayout exportIncludeRevisionsLL,
      @NonNull LinearLayout exportIncludeRevisionsLayout,
      @NonNull HeaderTextView exportIncludeRevisionsTV,
      @NonNull OptionCheckbox includeNoteRevisionsCB) {
    this.rootView = rootView;
    this.exportIncludeRevisionsEL = exportIncludeRevisionsEL;
    this.exportIncludeRevisionsIV = exportIncludeRevisionsIV;
    this.exportIncludeRevisionsLL = exportIncludeRevisionsLL;
    this.exportIncludeRevisionsLayout = exportIncludeRevisionsLayout;
    this.exportIncludeRevisionsTV = exportIncludeRevisionsTV;
    this.includeNoteRevisionsCB = includeNoteRevisionsCB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportIncludeRevisionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportIncludeRevisionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the explicit addView below. This means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.export_include_revisions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportIncludeRevisionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being sought, so the
    // code after it reports the first missing view in lookup order. For example, if the
    // ExpandableLayout is found but the ImageView is not, the message names
    // exportIncludeRevisionsIV.
    missingId: {
      id = R.id.exportIncludeRevisionsEL;
      ExpandableLayout exportIncludeRevisionsEL = ViewBindings.findChildViewById(rootView, id);
      if (exportIncludeRevisionsEL == null) {
        break missingId;
      }

      id = R.id.exportIncludeRevisionsIV;
      ImageView exportIncludeRevisionsIV = ViewBindings.findChildViewById(rootView, id);
      if (exportIncludeRevisionsIV == null) {
        break missingId;
      }

      id = R.id.exportIncludeRevisionsLL;
      LinearLayout exportIncludeRevisionsLL = ViewBindings.findChildViewById(rootView, id);
      if (exportIncludeRevisionsLL == null) {
        break missingId;
      }

      // The root itself serves as this view, so it needs no lookup. A root that is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view error.
      LinearLayout exportIncludeRevisionsLayout = (LinearLayout) rootView;

      id = R.id.exportIncludeRevisionsTV;
      HeaderTextView exportIncludeRevisionsTV = ViewBindings.findChildViewById(rootView, id);
      if (exportIncludeRevisionsTV == null) {
        break missingId;
      }

      id = R.id.includeNoteRevisionsCB;
      OptionCheckbox includeNoteRevisionsCB = ViewBindings.findChildViewById(rootView, id);
      if (includeNoteRevisionsCB == null) {
        break missingId;
      }

      return new ExportIncludeRevisionsBinding((LinearLayout) rootView, exportIncludeRevisionsEL,
          exportIncludeRevisionsIV, exportIncludeRevisionsLL, exportIncludeRevisionsLayout,
          exportIncludeRevisionsTV, includeNoteRevisionsCB);
    }
    // Resolves the numeric ID to its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
