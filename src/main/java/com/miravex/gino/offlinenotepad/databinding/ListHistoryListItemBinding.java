/*
 * Binds one row layout, list_history_list_item, to typed fields. inflate loads it and passes the
 * root to bind, which finds three required descendants by id and builds the object only if all of
 * them are present. Otherwise bind throws a NullPointerException naming the first missing id. The
 * root LinearLayout serves as both baseLL and the value of getRoot.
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
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

public final class ListHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final OptionTextView itemNumberTV;

  @NonNull
  public final OptionTextView listItemTV;

  @NonNull
  public final LinearLayout tabsLL;

  private ListHistoryListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLL,
      @NonNull OptionTextView itemNumberTV, @NonNull OptionTextView listItemTV,
      @NonNull LinearLayout tabsLL) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.itemNumberTV = itemNumberTV;
    this.listItemTV = listItemTV;
    this.tabsLL = tabsLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row itself comes back, not the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // No lookup is needed because the root is the view itself. A root of any other type fails
      // here with ClassCastException.
      LinearLayout baseLL = (LinearLayout) rootView;

      id = R.id.itemNumberTV;
      OptionTextView itemNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTV == null) {
        break missingId;
      }

      id = R.id.listItemTV;
      OptionTextView listItemTV = ViewBindings.findChildViewById(rootView, id);
      if (listItemTV == null) {
        break missingId;
      }

      id = R.id.tabsLL;
      LinearLayout tabsLL = ViewBindings.findChildViewById(rootView, id);
      if (tabsLL == null) {
        break missingId;
      }

      return new ListHistoryListItemBinding((LinearLayout) rootView, baseLL, itemNumberTV,
          listItemTV, tabsLL);
    }
    // Reached only by a break, when id holds the last id tried. For example, it holds
    // R.id.listItemTV if itemNumberTV was found but listItemTV was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
