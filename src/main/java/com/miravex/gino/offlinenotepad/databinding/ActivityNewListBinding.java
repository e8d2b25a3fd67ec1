/*
 * Wires the views of the activity_new_list layout into typed fields so callers can reach each one
 * without their own lookups. Callers start with one of the inflate overloads, which inflate that
 * layout and pass its root to bind, or they call bind directly on a root they already have. bind
 * looks up each required child by id in a fixed order and wraps the included empty-state view in
 * its own binding. Only then does it call the private constructor, so an instance exists only when
 * every lookup succeeded. A missing view ends bind with a NullPointerException naming that view
 * instead of returning a partial binding.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.ListItemEditText;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

/**
 * Holds one reference per required view plus the root, all final and set once, so the object never
 * changes after bind returns. Implementing ViewBinding lets code that only knows that interface
 * reach the layout root through getRoot.
 */
public final class ActivityNewListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view handed to bind, cast to
   * ConstraintLayout, so a layout whose root has another type fails at that cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field below, this one is assigned only in the constructor. bind reaches the
   * constructor only after a non-null check on each looked-up view, so callers can use these
   * fields without null tests.
   */
  @NonNull
  public final LinearLayout addItemLL;

  @NonNull
  public final LinearLayout checkAllLL;

  @NonNull
  public final ProgressBar checkedItemsPB;

  @NonNull
  public final OptionTextView checkedItemsTV;

  @NonNull
  public final ImageView clearSearchIV;

  @NonNull
  public final ImageView closeSearchIV;

  @NonNull
  public final LinearLayout dateTimeLL;

  @NonNull
  public final LinearLayout deleteItemLL;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout duplicateListLL;

  /**
   * Unlike its neighbours this field holds a nested binding, not a View. bind finds the included
   * layout's root by id and passes it to EmptyStateLayoutBinding.bind, so the included layout's
   * own children are reached through this object.
   */
  @NonNull
  public final EmptyStateLayoutBinding emptyListLayout;

  @NonNull
  public final ImageView finishIV;

  @NonNull
  public final RecyclerView listRV;

  @NonNull
  public final View progressDividerView;

  @NonNull
  public final FrameLayout progressFL;

  @NonNull
  public final LinearLayout returnKeyOptionLL;

  @NonNull
  public final LinearLayout revisionsLL;

  @NonNull
  public final LinearLayout searchControlsLL;

  @NonNull
  public final HeaderTextView searchCounterTV;

  @NonNull
  public final ListItemEditText searchET;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final ImageView searchNextIV;

  @NonNull
  public final ImageView searchPreviousIV;

  @NonNull
  public final LinearLayout searchToolLL;

  @NonNull
  public final LinearLayout shareLL;

  @NonNull
  public final LinearLayout tabInsertLL;

  @NonNull
  public final LinearLayout tabRemoveLL;

  @NonNull
  public final LinearLayout tapToEditLL;

  @NonNull
  public final ListItemEditText titleET;

  @NonNull
  public final LinearLayout titleLL;

  @NonNull
  public final DescriptionTextView toolDescriptionTV;

  @NonNull
  public final LinearLayout toolTipLL;

  @NonNull
  public final HeaderTextView toolTitleTV;

  @NonNull
  public final View toolsDividerView;

  @NonNull
  public final ImageView toolsIV;

  @NonNull
  public final HorizontalScrollView toolsSV;

  @NonNull
  public final LinearLayout visibilityLL;

  /**
   * Private and called only from bind, which passes its arguments in this exact order. Adding,
   * removing or renaming a view means changing the field, this parameter list, the assignment
   * below and the call in bind together; otherwise arguments of the same type can end up in the
   * wrong field without any compile error.
   */
  private ActivityNewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addItemLL, @NonNull LinearLayout checkAllLL,
      @NonNull ProgressBar checkedItemsPB, @NonNull OptionTextView checkedItemsTV,
      @NonNull ImageView clearSearchIV, @NonNull ImageView closeSearchIV,
      @NonNull LinearLayout dateTimeLL, @NonNull LinearLayout deleteItemLL,
      @NonNull View dividerView, @NonNull LinearLayout duplicateListLL,
      @NonNull EmptyStateLayoutBinding emptyListLayout, @NonNull ImageView finishIV,
      @NonNull RecyclerView listRV, @NonNull View progressDividerView,
      @NonNull FrameLayout progressFL, @NonNull LinearLayout returnKeyOptionLL,
      @NonNull LinearLayout revisionsLL, @NonNull LinearLayout searchControlsLL,
      @NonNull HeaderTextView searchCounterTV, @NonNull ListItemEditText searchET,
      @NonNull LinearLayout searchLL, @NonNull ImageView searchNextIV,
      @NonNull ImageView searchPreviousIV, @NonNull LinearLayout searchToolLL,
      @NonNull LinearLayout shareLL, @NonNull LinearLayout tabInsertLL,
      @NonNull LinearLayout tabRemoveLL, @NonNull LinearLayout tapToEditLL,
      @NonNull ListItemEditText titleET, @NonNull LinearLayout titleLL,
      @NonNull DescriptionTextView toolDescriptionTV, @NonNull LinearLayout toolTipLL,
      @NonNull HeaderTextView toolTitleTV, @NonNull View toolsDividerView,
      @NonNull ImageView toolsIV, @NonNull HorizontalScrollView toolsSV,
      @NonNull LinearLayout visibilityLL) {
    this.rootView = rootView;
    this.addItemLL = addItemLL;
    this.checkAllLL = checkAllLL;
    this.checkedItemsPB = checkedItemsPB;
    this.checkedItemsTV = checkedItemsTV;
    this.clearSearchIV = clearSearchIV;
    this.closeSearchIV = closeSearchIV;
    this.dateTimeLL = dateTimeLL;
    this.deleteItemLL = deleteItemLL;
    this.dividerView = dividerView;
    this.duplicateListLL = duplicateListLL;
    this.emptyListLayout = emptyListLayout;
    this.finishIV = finishIV;
    this.listRV = listRV;
    this.progressDividerView = progressDividerView;
    this.progressFL = progressFL;
    this.returnKeyOptionLL = returnKeyOptionLL;
    this.revisionsLL = revisionsLL;
    this.searchControlsLL = searchControlsLL;
    this.searchCounterTV = searchCounterTV;
    this.searchET = searchET;
    this.searchLL = searchLL;
    this.searchNextIV = searchNextIV;
    this.searchPreviousIV = searchPreviousIV;
    this.searchToolLL = searchToolLL;
    this.shareLL = shareLL;
    this.tabInsertLL = tabInsertLL;
    this.tabRemoveLL = tabRemoveLL;
    this.tapToEditLL = tapToEditLL;
    this.titleET = titleET;
    this.titleLL = titleLL;
    this.toolDescriptionTV = toolDescriptionTV;
    this.toolTipLL = toolTipLL;
    this.toolTitleTV = toolTitleTV;
    this.toolsDividerView = toolsDividerView;
    this.toolsIV = toolsIV;
    this.toolsSV = toolsSV;
    this.visibilityLL = visibilityLL;
  }

  /**
   * Returns the stored root typed as ConstraintLayout rather than the View the interface declares,
   * which Java allows as a covariant return. Callers that need layout-specific methods get them
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a window
   * or view hierarchy itself. With no parent, the inflater has nothing to derive the root's layout
   * parameters from.
   */
  @NonNull
  public static ActivityNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the view, so callers passing true
   * must also pass a non-null parent. With a parent but false, the view only gets layout
   * parameters for that parent and is left unattached.
   */
  @NonNull
  public static ActivityNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is false even when the caller asked for attaching, so the
    // inflater returns the inflated layout root itself rather than the parent, and that root is
    // the view bind needs. Passing parent still lets the inflater build layout parameters suited
    // to it before addView runs.
    View root = inflater.inflate(R.layout.activity_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If a required view is missing, the exception is thrown
    // after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Takes the root of an already inflated activity_new_list layout. It throws NullPointerException
   * when a required child id is not found. It throws ClassCastException when rootView is not a
   * ConstraintLayout, or when a found view's class does not match its field, because
   * findChildViewById's generic result is cast to the declared type on assignment.
   */
  @NonNull
  public static ActivityNewListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Uses a labeled block rather than a loop. Each break jumps past the return to the error path,
    // and the only way to reach that path is a break, because the success case returns from inside
    // the block.
    missingId: {
      // id is reassigned before every lookup, which is what lets the break report the right view.
      // If addItemLL is found but checkAllLL is not, the break at the second check leaves id equal
      // to R.id.checkAllLL, and the message names checkAllLL.
      id = R.id.addItemLL;
      LinearLayout addItemLL = ViewBindings.findChildViewById(rootView, id);
      if (addItemLL == null) {
        break missingId;
      }

      id = R.id.checkAllLL;
      LinearLayout checkAllLL = ViewBindings.findChildViewById(rootView, id);
      if (checkAllLL == null) {
        break missingId;
      }

      id = R.id.checkedItemsPB;
      ProgressBar checkedItemsPB = ViewBindings.findChildViewById(rootView, id);
      if (checkedItemsPB == null) {
        break missingId;
      }

      id = R.id.checkedItemsTV;
      OptionTextView checkedItemsTV = ViewBindings.findChildViewById(rootView, id);
      if (checkedItemsTV == null) {
        break missingId;
      }

      id = R.id.clearSearchIV;
      ImageView clearSearchIV = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIV == null) {
        break missingId;
      }

      id = R.id.closeSearchIV;
      ImageView closeSearchIV = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchIV == null) {
        break missingId;
      }

      id = R.id.dateTimeLL;
      LinearLayout dateTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLL == null) {
        break missingId;
      }

      id = R.id.deleteItemLL;
      LinearLayout deleteItemLL = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemLL == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.duplicateListLL;
      LinearLayout duplicateListLL = ViewBindings.findChildViewById(rootView, id);
      if (duplicateListLL == null) {
        break missingId;
      }

      id = R.id.emptyListLayout;
      // Located as a plain View because only its root matters here. The result is passed to
      // EmptyStateLayoutBinding.bind, and any exception thrown inside that call propagates out of
      // this method before the remaining lookups run, so the missing-id message below is not
      // produced for it.
      View emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }
      EmptyStateLayoutBinding binding_emptyListLayout = EmptyStateLayoutBinding.bind(emptyListLayout);

      id = R.id.finishIV;
      ImageView finishIV = ViewBindings.findChildViewById(rootView, id);
      if (finishIV == null) {
        break missingId;
      }

      id = R.id.listRV;
      RecyclerView listRV = ViewBindings.findChildViewById(rootView, id);
      if (listRV == null) {
        break missingId;
      }

      id = R.id.progressDividerView;
      View progressDividerView = ViewBindings.findChildViewById(rootView, id);
      if (progressDividerView == null) {
        break missingId;
      }

      id = R.id.progressFL;
      FrameLayout progressFL = ViewBindings.findChildViewById(rootView, id);
      if (progressFL == null) {
        break missingId;
      }

      id = R.id.returnKeyOptionLL;
      LinearLayout returnKeyOptionLL = ViewBindings.findChildViewById(rootView, id);
      if (returnKeyOptionLL == null) {
        break missingId;
      }

      id = R.id.revisionsLL;
      LinearLayout revisionsLL = ViewBindings.findChildViewById(rootView, id);
      if (revisionsLL == null) {
        break missingId;
      }

      id = R.id.searchControlsLL;
      LinearLayout searchControlsLL = ViewBindings.findChildViewById(rootView, id);
      if (searchControlsLL == null) {
        break missingId;
      }

      id = R.id.searchCounterTV;
      HeaderTextView searchCounterTV = ViewBindings.findChildViewById(rootView, id);
      if (searchCounterTV == null) {
        break missingId;
      }

      id = R.id.searchET;
      ListItemEditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.searchNextIV;
      ImageView searchNextIV = ViewBindings.findChildViewById(rootView, id);
      if (searchNextIV == null) {
        break missingId;
      }

      id = R.id.searchPreviousIV;
      ImageView searchPreviousIV = ViewBindings.findChildViewById(rootView, id);
      if (searchPreviousIV == null) {
        break missingId;
      }

      id = R.id.searchToolLL;
      LinearLayout searchToolLL = ViewBindings.findChildViewById(rootView, id);
      if (searchToolLL == null) {
        break missingId;
      }

      id = R.id.shareLL;
      LinearLayout shareLL = ViewBindings.findChildViewById(rootView, id);
      if (shareLL == null) {
        break missingId;
      }

      id = R.id.tabInsertLL;
      LinearLayout tabInsertLL = ViewBindings.findChildViewById(rootView, id);
      if (tabInsertLL == null) {
        break missingId;
      }

      id = R.id.tabRemoveLL;
      LinearLayout tabRemoveLL = ViewBindings.findChildViewById(rootView, id);
      if (tabRemoveLL == null) {
        break missingId;
      }

      id = R.id.tapToEditLL;
      LinearLayout tapToEditLL = ViewBindings.findChildViewById(rootView, id);
      if (tapToEditLL == null) {
        break missingId;
      }

      id = R.id.titleET;
      ListItemEditText titleET = ViewBindings.findChildViewById(rootView, id);
      if (titleET == null) {
        break missingId;
      }

      id = R.id.titleLL;
      LinearLayout titleLL = ViewBindings.findChildViewById(rootView, id);
      if (titleLL == null) {
        break missingId;
      }

      id = R.id.toolDescriptionTV;
      DescriptionTextView toolDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (toolDescriptionTV == null) {
        break missingId;
      }

      id = R.id.toolTipLL;
      LinearLayout toolTipLL = ViewBindings.findChildViewById(rootView, id);
      if (toolTipLL == null) {
        break missingId;
      }

      id = R.id.toolTitleTV;
      HeaderTextView toolTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (toolTitleTV == null) {
        break missingId;
      }

      id = R.id.toolsDividerView;
      View toolsDividerView = ViewBindings.findChildViewById(rootView, id);
      if (toolsDividerView == null) {
        break missingId;
      }

      id = R.id.toolsIV;
      ImageView toolsIV = ViewBindings.findChildViewById(rootView, id);
      if (toolsIV == null) {
        break missingId;
      }

      id = R.id.toolsSV;
      HorizontalScrollView toolsSV = ViewBindings.findChildViewById(rootView, id);
      if (toolsSV == null) {
        break missingId;
      }

      id = R.id.visibilityLL;
      LinearLayout visibilityLL = ViewBindings.findChildViewById(rootView, id);
      if (visibilityLL == null) {
        break missingId;
      }

      // Reaching this line means every lookup above found its view. The cast assumes the layout's
      // root is a ConstraintLayout. The arguments follow the constructor's parameter order one for
      // one, with the nested empty-state binding in the slot for the included layout.
      return new ActivityNewListBinding((ConstraintLayout) rootView, addItemLL, checkAllLL,
          checkedItemsPB, checkedItemsTV, clearSearchIV, closeSearchIV, dateTimeLL, deleteItemLL,
          dividerView, duplicateListLL, binding_emptyListLayout, finishIV, listRV, progressDividerView,
          progressFL, returnKeyOptionLL, revisionsLL, searchControlsLL, searchCounterTV, searchET,
          searchLL, searchNextIV, searchPreviousIV, searchToolLL, shareLL, tabInsertLL, tabRemoveLL,
          tapToEditLL, titleET, titleLL, toolDescriptionTV, toolTipLL, toolTitleTV, toolsDividerView,
          toolsIV, toolsSV, visibilityLL);
    }
    // The message carries the full resource name, for example
    // "com.miravex.gino.offlinenotepad:id/addItemLL", not the raw integer id. Every id checked
    // above comes from R.id, so the lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching by type must catch
    // that class. The message is the fixed prefix followed by the resource name, which ends in
    // id/checkAllLL in the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
