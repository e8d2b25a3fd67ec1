/*
 * Binds move_items_dialog_layout to typed fields: custom text views, a RecyclerView, a header
 * checkbox, a divider and two image views. inflate loads the layout and passes the root to bind.
 * bind looks up eight required descendants in a fixed order and takes the root itself as rootLL.
 * If a descendant is missing, bind throws a NullPointerException naming the first absent id.
 * Otherwise it calls the private constructor, so callers always get a binding whose fields are all
 * non-null.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.HeaderCheckbox;
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

/**
 * rootView and rootLL refer to the same LinearLayout; getRoot returns it through the ViewBinding
 * interface.
 */
public final class MoveItemsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionTextView aboutToMoveToTV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final DescriptionTextView confirmTV;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView moveItemsRV;

  @NonNull
  public final HeaderCheckbox moveToRootFolderCB;

  @NonNull
  public final HeaderTextView noteRevisionsTV;

  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final ImageView upIV;

  /**
   * Private so that instances are only made by bind after every view was found.
   */
  private MoveItemsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull OptionTextView aboutToMoveToTV, @NonNull ImageView closeIV,
      @NonNull DescriptionTextView confirmTV, @NonNull View dividerView,
      @NonNull RecyclerView moveItemsRV, @NonNull HeaderCheckbox moveToRootFolderCB,
      @NonNull HeaderTextView noteRevisionsTV, @NonNull LinearLayout rootLL,
      @NonNull ImageView upIV) {
    this.rootView = rootView;
    this.aboutToMoveToTV = aboutToMoveToTV;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.dividerView = dividerView;
    this.moveItemsRV = moveItemsRV;
    this.moveToRootFolderCB = moveToRootFolderCB;
    this.noteRevisionsTV = noteRevisionsTV;
    this.rootLL = rootLL;
    this.upIV = upIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveItemsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView, since the call is made
   * without a check.
   */
  @NonNull
  public static MoveItemsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root is returned even when a parent is
    // given. The parent still sets the root's layout params, and the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.move_items_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveItemsDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was not
      // found. Lookups stop at the first gap.
      id = R.id.aboutToMoveToTV;
      OptionTextView aboutToMoveToTV = ViewBindings.findChildViewById(rootView, id);
      if (aboutToMoveToTV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      DescriptionTextView confirmTV = ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.moveItemsRV;
      // The generic lookup result is checked against the declared type on assignment, so a view of
      // another class here throws ClassCastException rather than returning null.
      RecyclerView moveItemsRV = ViewBindings.findChildViewById(rootView, id);
      if (moveItemsRV == null) {
        break missingId;
      }

      id = R.id.moveToRootFolderCB;
      HeaderCheckbox moveToRootFolderCB = ViewBindings.findChildViewById(rootView, id);
      if (moveToRootFolderCB == null) {
        break missingId;
      }

      id = R.id.noteRevisionsTV;
      HeaderTextView noteRevisionsTV = ViewBindings.findChildViewById(rootView, id);
      if (noteRevisionsTV == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if it is not a LinearLayout,
      // and runs only after the seven lookups above have succeeded.
      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.upIV;
      ImageView upIV = ViewBindings.findChildViewById(rootView, id);
      if (upIV == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new MoveItemsDialogLayoutBinding((LinearLayout) rootView, aboutToMoveToTV, closeIV,
          confirmTV, dividerView, moveItemsRV, moveToRootFolderCB, noteRevisionsTV, rootLL, upIV);
    }
    // For example, if the first seven views are found but upIV is not, id holds R.id.upIV, and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
