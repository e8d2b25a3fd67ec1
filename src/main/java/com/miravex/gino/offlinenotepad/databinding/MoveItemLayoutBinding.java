/*
 * Binds move_item_layout to typed fields. inflate loads it and hands the root to bind, which
 * resolves five descendants by id and takes the root itself as rootLL. A missing descendant ends
 * bind with a NullPointerException naming its id. Otherwise the private constructor stores every
 * view, and getRoot returns the same LinearLayout as rootLL.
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
import com.miravex.gino.offlinenotepad.ui.views.AboutTextView;
import com.miravex.gino.offlinenotepad.ui.views.ListItemTextView;

/**
 * Fields are final and non-null, so a holder built once can be reused without repeating lookups.
 */
public final class MoveItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final ImageView itemTypeIV;

  @NonNull
  public final AboutTextView pathTV;

  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final ListItemTextView titleTV;

  private MoveItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bottomDividerView,
      @NonNull LinearLayout itemLL, @NonNull ImageView itemTypeIV, @NonNull AboutTextView pathTV,
      @NonNull LinearLayout rootLL, @NonNull ListItemTextView titleTV) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.itemLL = itemLL;
    this.itemTypeIV = itemTypeIV;
    this.pathTV = pathTV;
    this.rootLL = rootLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, not the parent. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.move_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the exception after the block can name
      // whichever view was absent.
      id = R.id.bottomDividerView;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.itemTypeIV;
      ImageView itemTypeIV = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIV == null) {
        break missingId;
      }

      id = R.id.pathTV;
      AboutTextView pathTV = ViewBindings.findChildViewById(rootView, id);
      if (pathTV == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id, so a missing titleTV is still
      // reported as titleTV. A root that is not a LinearLayout fails here only if the four lookups
      // before it succeeded.
      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.titleTV;
      ListItemTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; rootView and rootLL are passed as the
      // same object.
      return new MoveItemLayoutBinding((LinearLayout) rootView, bottomDividerView, itemLL,
          itemTypeIV, pathTV, rootLL, titleTV);
    }
    // For example, if pathTV is absent, id holds R.id.pathTV, and getResourceName turns it into
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
