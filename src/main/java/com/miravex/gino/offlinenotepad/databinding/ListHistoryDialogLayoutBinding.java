/*
 * Binds the layout list_history_dialog_layout to typed fields, one per required view. inflate
 * loads the layout and hands its root to bind, which looks up fourteen descendants by id, casts
 * each one to its declared type and passes them all to the private constructor. If any descendant
 * is absent, bind throws a NullPointerException naming the first id it could not find, so a
 * binding object only exists with every field set. The root LinearLayout is held twice: as
 * rootView, which getRoot returns, and as baseLL.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.ListItemTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionButton;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

/**
 * Every field is final and set once in the constructor, so callers read the views directly instead
 * of looking them up again.
 */
public final class ListHistoryDialogLayoutBinding implements ViewBinding {
  /**
   * Same instance as baseLL; it is kept private and exposed only through getRoot, as ViewBinding
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final LinearLayout controlsLL;

  @NonNull
  public final ImageView deleteItemIV;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView finalIV;

  @NonNull
  public final RecyclerView listItemsRV;

  @NonNull
  public final ListItemTextView listRevisionsCountTV;

  @NonNull
  public final ListItemTextView listRevisionsTV;

  @NonNull
  public final LinearLayout listTimeLL;

  @NonNull
  public final OptionTextView listTimeTV;

  @NonNull
  public final ImageView nextIV;

  @NonNull
  public final ImageView previousIV;

  @NonNull
  public final OptionButton replaceListButton;

  @NonNull
  public final ImageView startIV;

  @NonNull
  public final ConstraintLayout titleCS;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ListHistoryDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLL, @NonNull LinearLayout controlsLL,
      @NonNull ImageView deleteItemIV, @NonNull View dividerView, @NonNull ImageView finalIV,
      @NonNull RecyclerView listItemsRV, @NonNull ListItemTextView listRevisionsCountTV,
      @NonNull ListItemTextView listRevisionsTV, @NonNull LinearLayout listTimeLL,
      @NonNull OptionTextView listTimeTV, @NonNull ImageView nextIV,
      @NonNull ImageView previousIV, @NonNull OptionButton replaceListButton,
      @NonNull ImageView startIV, @NonNull ConstraintLayout titleCS) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.controlsLL = controlsLL;
    this.deleteItemIV = deleteItemIV;
    this.dividerView = dividerView;
    this.finalIV = finalIV;
    this.listItemsRV = listItemsRV;
    this.listRevisionsCountTV = listRevisionsCountTV;
    this.listRevisionsTV = listRevisionsTV;
    this.listTimeLL = listTimeLL;
    this.listTimeTV = listTimeTV;
    this.nextIV = nextIV;
    this.previousIV = previousIV;
    this.replaceListButton = replaceListButton;
    this.startIV = startIV;
    this.titleCS = titleCS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ListHistoryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ListHistoryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies layout params, and
    // LayoutInflater returns the inflated root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.list_history_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works for a root inflated elsewhere. rootView must be a LinearLayout, or the cast below
   * fails with ClassCastException before any lookup runs.
   */
  @NonNull
  public static ListHistoryDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is the view itself, so it needs no lookup and no null check.
      LinearLayout baseLL = (LinearLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // Lookups run in this fixed order, and only the first absent view is reported.
      id = R.id.controlsLL;
      // Searches below rootView for the id; null means the inflated layout has no such view.
      LinearLayout controlsLL = ViewBindings.findChildViewById(rootView, id);
      if (controlsLL == null) {
        break missingId;
      }

      id = R.id.deleteItemIV;
      ImageView deleteItemIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemIV == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.finalIV;
      ImageView finalIV = ViewBindings.findChildViewById(rootView, id);
      if (finalIV == null) {
        break missingId;
      }

      id = R.id.listItemsRV;
      RecyclerView listItemsRV = ViewBindings.findChildViewById(rootView, id);
      if (listItemsRV == null) {
        break missingId;
      }

      id = R.id.listRevisionsCountTV;
      ListItemTextView listRevisionsCountTV = ViewBindings.findChildViewById(rootView, id);
      if (listRevisionsCountTV == null) {
        break missingId;
      }

      id = R.id.listRevisionsTV;
      ListItemTextView listRevisionsTV = ViewBindings.findChildViewById(rootView, id);
      if (listRevisionsTV == null) {
        break missingId;
      }

      id = R.id.listTimeLL;
      LinearLayout listTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (listTimeLL == null) {
        break missingId;
      }

      id = R.id.listTimeTV;
      OptionTextView listTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (listTimeTV == null) {
        break missingId;
      }

      id = R.id.nextIV;
      ImageView nextIV = ViewBindings.findChildViewById(rootView, id);
      if (nextIV == null) {
        break missingId;
      }

      id = R.id.previousIV;
      ImageView previousIV = ViewBindings.findChildViewById(rootView, id);
      if (previousIV == null) {
        break missingId;
      }

      id = R.id.replaceListButton;
      OptionButton replaceListButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceListButton == null) {
        break missingId;
      }

      id = R.id.startIV;
      ImageView startIV = ViewBindings.findChildViewById(rootView, id);
      if (startIV == null) {
        break missingId;
      }

      id = R.id.titleCS;
      ConstraintLayout titleCS = ViewBindings.findChildViewById(rootView, id);
      if (titleCS == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ListHistoryDialogLayoutBinding((LinearLayout) rootView, baseLL, controlsLL,
          deleteItemIV, dividerView, finalIV, listItemsRV, listRevisionsCountTV, listRevisionsTV,
          listTimeLL, listTimeTV, nextIV, previousIV, replaceListButton, startIV, titleCS);
    }
    // getResourceName turns the int id into its full package:id/name form. For example, if only
    // titleCS is absent, id still holds R.id.titleCS after thirteen successful lookups, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
