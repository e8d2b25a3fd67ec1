/*
 * Binds the row layout lists_list_item to typed fields, including custom header and option views,
 * a checkbox, an image view and nested linear layouts. inflate loads the layout and passes its
 * root to bind. bind looks up eight required descendants in a fixed order and casts each one to
 * its declared type. It then either returns a binding with every field set or throws a
 * NullPointerException that names the first id it could not find. baseLL and rootView are the same
 * LinearLayout instance.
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
import com.miravex.gino.offlinenotepad.ui.views.HeaderEditText;
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;

/**
 * An immutable holder: every field is final, non-null once bind returns, and refers to a view
 * inside this one inflated row.
 */
public final class ListsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final ImageView dragIV;

  @NonNull
  public final OptionCheckbox itemCB;

  @NonNull
  public final HeaderTextView itemNumberTV;

  @NonNull
  public final HeaderEditText listItemET;

  @NonNull
  public final LinearLayout listItemLL;

  @NonNull
  public final LinearLayout padlockLL;

  @NonNull
  public final LinearLayout tabsLL;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ListsListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLL,
      @NonNull View bottomDividerView, @NonNull ImageView dragIV, @NonNull OptionCheckbox itemCB,
      @NonNull HeaderTextView itemNumberTV, @NonNull HeaderEditText listItemET,
      @NonNull LinearLayout listItemLL, @NonNull LinearLayout padlockLL,
      @NonNull LinearLayout tabsLL) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.bottomDividerView = bottomDividerView;
    this.dragIV = dragIV;
    this.itemCB = itemCB;
    this.itemNumberTV = itemNumberTV;
    this.listItemET = listItemET;
    this.listItemLL = listItemLL;
    this.padlockLL = padlockLL;
    this.tabsLL = tabsLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a row with no parent and no layout params taken from a container.
   */
  @NonNull
  public static ListsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the return value; the parent, if given, only
    // supplies layout params. addView then attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.lists_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself needs no lookup. The cast throws ClassCastException if the row's root is
      // not a LinearLayout.
      LinearLayout baseLL = (LinearLayout) rootView;

      // id is stored before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.bottomDividerView;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.dragIV;
      ImageView dragIV = ViewBindings.findChildViewById(rootView, id);
      if (dragIV == null) {
        break missingId;
      }

      id = R.id.itemCB;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails with ClassCastException rather than being treated as missing.
      OptionCheckbox itemCB = ViewBindings.findChildViewById(rootView, id);
      if (itemCB == null) {
        break missingId;
      }

      id = R.id.itemNumberTV;
      HeaderTextView itemNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTV == null) {
        break missingId;
      }

      id = R.id.listItemET;
      HeaderEditText listItemET = ViewBindings.findChildViewById(rootView, id);
      if (listItemET == null) {
        break missingId;
      }

      id = R.id.listItemLL;
      LinearLayout listItemLL = ViewBindings.findChildViewById(rootView, id);
      if (listItemLL == null) {
        break missingId;
      }

      id = R.id.padlockLL;
      LinearLayout padlockLL = ViewBindings.findChildViewById(rootView, id);
      if (padlockLL == null) {
        break missingId;
      }

      id = R.id.tabsLL;
      LinearLayout tabsLL = ViewBindings.findChildViewById(rootView, id);
      if (tabsLL == null) {
        break missingId;
      }

      return new ListsListItemBinding((LinearLayout) rootView, baseLL, bottomDividerView, dragIV,
          itemCB, itemNumberTV, listItemET, listItemLL, padlockLL, tabsLL);
    }
    // id names the first absent view in lookup order. For example, if itemCB and padlockLL are
    // both missing, only itemCB is reported, because the break happens before padlockLL is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
