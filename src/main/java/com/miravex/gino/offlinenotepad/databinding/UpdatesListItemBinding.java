/*
 * Gives typed access to the views of one updates_list_item row: header, date, description and
 * detailed-description texts, a read-more text, an image, a constraint layout and two plain views.
 * inflate creates the row from the layout and hands the root to bind, and bind can also wrap a
 * root inflated elsewhere. Every child is required, so a layout that lacks one makes bind throw
 * instead of returning a partly filled binding.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

/**
 * Instances come only from bind, since the constructor is private, and all fields are set once
 * from views that were found.
 */
public final class UpdatesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled with the root view itself, so baseLL, rootView and getRoot all refer to one object.
   */
  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final OptionTextView dateTV;

  @NonNull
  public final OptionTextView descriptionTV;

  /**
   * Typed as plain View, so any widget class carrying this ID is accepted.
   */
  @NonNull
  public final View descriptionUnderlineView;

  @NonNull
  public final View footerView;

  @NonNull
  public final HeaderTextView headerTV;

  @NonNull
  public final ConstraintLayout headlineCS;

  @NonNull
  public final OptionTextView readMoreTV;

  @NonNull
  public final DescriptionTextView updateDetailedDescriptionTV;

  @NonNull
  public final ImageView updateIV;

  private UpdatesListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLL,
      @NonNull OptionTextView dateTV, @NonNull OptionTextView descriptionTV,
      @NonNull View descriptionUnderlineView, @NonNull View footerView,
      @NonNull HeaderTextView headerTV, @NonNull ConstraintLayout headlineCS,
      @NonNull OptionTextView readMoreTV, @NonNull DescriptionTextView updateDetailedDescriptionTV,
      @NonNull ImageView updateIV) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.dateTV = dateTV;
    this.descriptionTV = descriptionTV;
    this.descriptionUnderlineView = descriptionUnderlineView;
    this.footerView = footerView;
    this.headerTV = headerTV;
    this.headlineCS = headlineCS;
    this.readMoreTV = readMoreTV;
    this.updateDetailedDescriptionTV = updateDetailedDescriptionTV;
    this.updateIV = updateIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; if attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.updates_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatesListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // names that child; with two children missing, only the earlier one in this order is reported.
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // before any child is checked.
      LinearLayout baseLL = (LinearLayout) rootView;

      id = R.id.dateTV;
      OptionTextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      OptionTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.descriptionUnderlineView;
      View descriptionUnderlineView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionUnderlineView == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headerTV;
      HeaderTextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      id = R.id.headlineCS;
      ConstraintLayout headlineCS = ViewBindings.findChildViewById(rootView, id);
      if (headlineCS == null) {
        break missingId;
      }

      id = R.id.readMoreTV;
      OptionTextView readMoreTV = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTV == null) {
        break missingId;
      }

      id = R.id.updateDetailedDescriptionTV;
      DescriptionTextView updateDetailedDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (updateDetailedDescriptionTV == null) {
        break missingId;
      }

      id = R.id.updateIV;
      ImageView updateIV = ViewBindings.findChildViewById(rootView, id);
      if (updateIV == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the first two arguments are the same LinearLayout.
      return new UpdatesListItemBinding((LinearLayout) rootView, baseLL, dateTV, descriptionTV,
          descriptionUnderlineView, footerView, headerTV, headlineCS, readMoreTV,
          updateDetailedDescriptionTV, updateIV);
    }
    // getResourceName maps the ID to its resource name, for example package:id/readMoreTV, which
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
