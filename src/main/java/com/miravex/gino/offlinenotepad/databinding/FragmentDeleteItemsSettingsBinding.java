/*
 * Binds the delete-items settings layout to thirteen public final fields plus the root. The views
 * are text options, linear layouts, image views, a RecyclerView and a checkbox. Inflation of
 * R.layout.fragment_delete_items_settings always ends in bind. bind resolves each child ID in
 * alphabetical order of field name and either returns a fully populated binding or throws on the
 * first absent ID. Because the fields are final, a binding describes exactly one view tree, and
 * another tree needs a fresh inflate or bind.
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
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

public final class FragmentDeleteItemsSettingsBinding implements ViewBinding {
  /**
   * Same object as baseLL; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionTextView autoDeleteAfterTV;

  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final LinearLayout deleteAfterLL;

  @NonNull
  public final LinearLayout deleteAllLL;

  @NonNull
  public final ImageView deleteSelectedIV;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView markedForDeletionRV;

  @NonNull
  public final OptionTextView markedItemsCountTV;

  @NonNull
  public final LinearLayout recoverAllLL;

  @NonNull
  public final ImageView recoverSelectedIV;

  /**
   * Held as an ImageView. Its lookup in bind ends in a ClassCastException, not the missing-ID
   * message, if the layout puts a different view type under this ID.
   */
  @NonNull
  public final ImageView securityChevronLL;

  @NonNull
  public final OptionCheckbox selectAllCB;

  @NonNull
  public final ImageView sortByIV;

  private FragmentDeleteItemsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull OptionTextView autoDeleteAfterTV, @NonNull LinearLayout baseLL,
      @NonNull LinearLayout deleteAfterLL, @NonNull LinearLayout deleteAllLL,
      @NonNull ImageView deleteSelectedIV, @NonNull View dividerView,
      @NonNull RecyclerView markedForDeletionRV, @NonNull OptionTextView markedItemsCountTV,
      @NonNull LinearLayout recoverAllLL, @NonNull ImageView recoverSelectedIV,
      @NonNull ImageView securityChevronLL, @NonNull OptionCheckbox selectAllCB,
      @NonNull ImageView sortByIV) {
    this.rootView = rootView;
    this.autoDeleteAfterTV = autoDeleteAfterTV;
    this.baseLL = baseLL;
    this.deleteAfterLL = deleteAfterLL;
    this.deleteAllLL = deleteAllLL;
    this.deleteSelectedIV = deleteSelectedIV;
    this.dividerView = dividerView;
    this.markedForDeletionRV = markedForDeletionRV;
    this.markedItemsCountTV = markedItemsCountTV;
    this.recoverAllLL = recoverAllLL;
    this.recoverSelectedIV = recoverSelectedIV;
    this.securityChevronLL = securityChevronLL;
    this.selectAllCB = selectAllCB;
    this.sortByIV = sortByIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteItemsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteItemsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the addView below attaches instead. A true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_items_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteItemsSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.autoDeleteAfterTV;
      OptionTextView autoDeleteAfterTV = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteAfterTV == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root that is not a LinearLayout therefore
      // fails here even when every child exists.
      LinearLayout baseLL = (LinearLayout) rootView;

      id = R.id.deleteAfterLL;
      LinearLayout deleteAfterLL = ViewBindings.findChildViewById(rootView, id);
      if (deleteAfterLL == null) {
        break missingId;
      }

      id = R.id.deleteAllLL;
      LinearLayout deleteAllLL = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllLL == null) {
        break missingId;
      }

      id = R.id.deleteSelectedIV;
      ImageView deleteSelectedIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelectedIV == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.markedForDeletionRV;
      // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
      RecyclerView markedForDeletionRV = ViewBindings.findChildViewById(rootView, id);
      if (markedForDeletionRV == null) {
        break missingId;
      }

      id = R.id.markedItemsCountTV;
      OptionTextView markedItemsCountTV = ViewBindings.findChildViewById(rootView, id);
      if (markedItemsCountTV == null) {
        break missingId;
      }

      id = R.id.recoverAllLL;
      LinearLayout recoverAllLL = ViewBindings.findChildViewById(rootView, id);
      if (recoverAllLL == null) {
        break missingId;
      }

      id = R.id.recoverSelectedIV;
      ImageView recoverSelectedIV = ViewBindings.findChildViewById(rootView, id);
      if (recoverSelectedIV == null) {
        break missingId;
      }

      id = R.id.securityChevronLL;
      ImageView securityChevronLL = ViewBindings.findChildViewById(rootView, id);
      if (securityChevronLL == null) {
        break missingId;
      }

      id = R.id.selectAllCB;
      OptionCheckbox selectAllCB = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCB == null) {
        break missingId;
      }

      id = R.id.sortByIV;
      ImageView sortByIV = ViewBindings.findChildViewById(rootView, id);
      if (sortByIV == null) {
        break missingId;
      }

      // Several parameters share a type (four LinearLayouts, four ImageViews, two
      // OptionTextViews), so swapping two arguments of the same type would still compile but wire
      // the wrong views.
      return new FragmentDeleteItemsSettingsBinding((LinearLayout) rootView, autoDeleteAfterTV,
          baseLL, deleteAfterLL, deleteAllLL, deleteSelectedIV, dividerView, markedForDeletionRV,
          markedItemsCountTV, recoverAllLL, recoverSelectedIV, securityChevronLL, selectAllCB,
          sortByIV);
    }
    // Example: with every child present except sortByIV, all earlier checks pass and the last
    // break fires. The message then names R.id.sortByIV through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
