/*
 * Binds the views of one row in the export notes list: a root linear layout, item and note
 * layouts, a selection checkbox, a title and a folder item count. Inflation funnels into bind,
 * which takes the root as baseLL without a lookup. It then resolves each remaining child by ID and
 * fails with a NullPointerException naming the first one it cannot find.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.AboutTextView;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;

public final class ExportNotesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind fills both from the one cast.
   */
  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final AboutTextView folderItemCount;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final LinearLayout noteLL;

  @NonNull
  public final OptionCheckbox selectCB;

  @NonNull
  public final DescriptionTextView titleTV;

  private ExportNotesListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLL,
      @NonNull AboutTextView folderItemCount, @NonNull LinearLayout itemLL,
      @NonNull LinearLayout noteLL, @NonNull OptionCheckbox selectCB,
      @NonNull DescriptionTextView titleTV) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.folderItemCount = folderItemCount;
    this.itemLL = itemLL;
    this.noteLL = noteLL;
    this.selectCB = selectCB;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportNotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportNotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params and attaches through addView only when
    // asked. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.export_notes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportNotesListItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the missing-view check runs.
    LinearLayout baseLL = (LinearLayout) rootView;

    int id;
    // Lookups run in the order folderItemCount, itemLL, noteLL, selectCB, titleTV. A break leaves
    // id at the failing one, so if only selectCB is absent the message names selectCB.
    missingId: {
      id = R.id.folderItemCount;
      AboutTextView folderItemCount = ViewBindings.findChildViewById(rootView, id);
      if (folderItemCount == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.noteLL;
      LinearLayout noteLL = ViewBindings.findChildViewById(rootView, id);
      if (noteLL == null) {
        break missingId;
      }

      id = R.id.selectCB;
      OptionCheckbox selectCB = ViewBindings.findChildViewById(rootView, id);
      if (selectCB == null) {
        break missingId;
      }

      id = R.id.titleTV;
      DescriptionTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ExportNotesListItemBinding((LinearLayout) rootView, baseLL, folderItemCount, itemLL,
          noteLL, selectCB, titleTV);
    }
    // Turns the ID left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
