/*
 * Holds typed handles to the root and four descendants of the select_item_layout resource, so
 * callers reach them without repeated id lookups. Both inflate overloads build the view tree and
 * pass it to bind, and bind is also the entry point for a tree inflated elsewhere. bind looks up
 * each required view by id and only then calls the private constructor. A missing view ends
 * binding with a NullPointerException naming its resource, and a root that is not a LinearLayout
 * fails at the cast.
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
import com.miravex.gino.offlinenotepad.ui.views.ListItemTextView;

public final class SelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final ImageView itemTypeIV;

  /**
   * The same object as rootView: bind casts the root instead of looking it up, so this field can
   * never be a separate child.
   */
  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final ListItemTextView titleTV;

  private SelectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDividerView, @NonNull LinearLayout itemLL, @NonNull ImageView itemTypeIV,
      @NonNull LinearLayout rootLL, @NonNull ListItemTextView titleTV) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.itemLL = itemLL;
    this.itemTypeIV = itemTypeIV;
    this.rootLL = rootLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while the fixed false keeps
    // it from attaching, so attaching happens only in the next step. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and falls through to the throw. Lookups run in a
    // fixed order and stop at the first failure, so if bottomDividerView and titleTV are both
    // absent, only bottomDividerView is reported.
    missingId: {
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

      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.titleTV;
      ListItemTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new SelectItemLayoutBinding((LinearLayout) rootView, bottomDividerView, itemLL,
          itemTypeIV, rootLL, titleTV);
    }
    // getResourceName gives the package-qualified form, for example
    // com.miravex.gino.offlinenotepad:id/itemLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
