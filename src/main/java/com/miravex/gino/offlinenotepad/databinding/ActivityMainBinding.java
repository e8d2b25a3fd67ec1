/*
 * Holds typed references to the views the main notes screen layout exposes, rooted in a
 * DrawerLayout. inflate inflates the layout and forwards its root to bind. bind finds each view by
 * id beneath the root in a fixed order, aborts at the first absent one with a NullPointerException
 * naming that view's resource, and otherwise hands everything to the private constructor. Two
 * found views, drawer_layout and emptyStateLayout, are not stored as plain views but wrapped in
 * their own binding classes through those classes' bind. mDrawerLayout is the root itself, taken
 * by cast rather than by search.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.NotepadToolbar;
import com.miravex.gino.offlinenotepad.ui.views.OptionEditText;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mDrawerLayout, because bind casts the one root
   * for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final OptionTextView addFolderTV;

  @NonNull
  public final OptionTextView addListTV;

  @NonNull
  public final OptionTextView addNoteTV;

  @NonNull
  public final FloatingActionButton addNotesFab;

  @NonNull
  public final View addShadowView;

  @NonNull
  public final ConstraintLayout baseCS;

  @NonNull
  public final ImageView cancelIV;

  @NonNull
  public final OptionTextView changeFolderNameTV;

  @NonNull
  public final ImageButton deleteIB;

  @NonNull
  public final View dirBottomDividerView;

  @NonNull
  public final View dirEndDividerView;

  @NonNull
  public final View dirStartDividerView;

  @NonNull
  public final ConstraintLayout directoryPathCS;

  @NonNull
  public final HorizontalScrollView directoryPathHSV;

  @NonNull
  public final LinearLayout directoryPathLL;

  @NonNull
  public final View dividerView;

  /**
   * A nested binding rather than a view: bind found the view with id drawer_layout and passed it
   * to NavigationDrawerLayoutBinding.bind, so callers reach that part of the layout through this
   * object.
   */
  @NonNull
  public final NavigationDrawerLayoutBinding drawerLayout;

  @NonNull
  public final OptionTextView editTV;

  /**
   * Nested binding built from the view with id emptyStateLayout, in the same way as drawerLayout.
   */
  @NonNull
  public final EmptyStateLayoutBinding emptyStateLayout;

  /**
   * The root itself rather than a searched descendant, so it is never absent and needs no lookup.
   */
  @NonNull
  public final DrawerLayout mDrawerLayout;

  @NonNull
  public final OptionTextView moveNotesTV;

  @NonNull
  public final RecyclerView notesRV;

  @NonNull
  public final ImageView notificationIV;

  @NonNull
  public final ImageButton optionsIB;

  @NonNull
  public final OptionEditText searchET;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final NotepadToolbar toolbar;

  /**
   * Private, so instances come only from bind after every lookup passed its null check. Many
   * parameters share a type (several OptionTextView and View arguments), so a swapped argument in
   * bind's call would still compile but would store the wrong view in a field.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull OptionTextView addFolderTV,
      @NonNull OptionTextView addListTV, @NonNull OptionTextView addNoteTV,
      @NonNull FloatingActionButton addNotesFab, @NonNull View addShadowView,
      @NonNull ConstraintLayout baseCS, @NonNull ImageView cancelIV,
      @NonNull OptionTextView changeFolderNameTV, @NonNull ImageButton deleteIB,
      @NonNull View dirBottomDividerView, @NonNull View dirEndDividerView,
      @NonNull View dirStartDividerView, @NonNull ConstraintLayout directoryPathCS,
      @NonNull HorizontalScrollView directoryPathHSV, @NonNull LinearLayout directoryPathLL,
      @NonNull View dividerView, @NonNull NavigationDrawerLayoutBinding drawerLayout,
      @NonNull OptionTextView editTV, @NonNull EmptyStateLayoutBinding emptyStateLayout,
      @NonNull DrawerLayout mDrawerLayout, @NonNull OptionTextView moveNotesTV,
      @NonNull RecyclerView notesRV, @NonNull ImageView notificationIV,
      @NonNull ImageButton optionsIB, @NonNull OptionEditText searchET,
      @NonNull LinearLayout searchLL, @NonNull NotepadToolbar toolbar) {
    this.rootView = rootView;
    this.addFolderTV = addFolderTV;
    this.addListTV = addListTV;
    this.addNoteTV = addNoteTV;
    this.addNotesFab = addNotesFab;
    this.addShadowView = addShadowView;
    this.baseCS = baseCS;
    this.cancelIV = cancelIV;
    this.changeFolderNameTV = changeFolderNameTV;
    this.deleteIB = deleteIB;
    this.dirBottomDividerView = dirBottomDividerView;
    this.dirEndDividerView = dirEndDividerView;
    this.dirStartDividerView = dirStartDividerView;
    this.directoryPathCS = directoryPathCS;
    this.directoryPathHSV = directoryPathHSV;
    this.directoryPathLL = directoryPathLL;
    this.dividerView = dividerView;
    this.drawerLayout = drawerLayout;
    this.editTV = editTV;
    this.emptyStateLayout = emptyStateLayout;
    this.mDrawerLayout = mDrawerLayout;
    this.moveNotesTV = moveNotesTV;
    this.notesRV = notesRV;
    this.notificationIV = notificationIV;
    this.optionsIB = optionsIB;
    this.searchET = searchET;
    this.searchLL = searchLL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false returns the
    // layout's own DrawerLayout root instead of the parent; adding to the parent happens next, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id holding the id that failed; because lookups
    // run top to bottom, if both addListTV and toolbar were absent, the exception would name
    // addListTV, and no later lookup would run.
    missingId: {
      id = R.id.addFolderTV;
      OptionTextView addFolderTV = ViewBindings.findChildViewById(rootView, id);
      if (addFolderTV == null) {
        break missingId;
      }

      id = R.id.addListTV;
      OptionTextView addListTV = ViewBindings.findChildViewById(rootView, id);
      if (addListTV == null) {
        break missingId;
      }

      id = R.id.addNoteTV;
      OptionTextView addNoteTV = ViewBindings.findChildViewById(rootView, id);
      if (addNoteTV == null) {
        break missingId;
      }

      id = R.id.addNotesFab;
      FloatingActionButton addNotesFab = ViewBindings.findChildViewById(rootView, id);
      if (addNotesFab == null) {
        break missingId;
      }

      id = R.id.addShadowView;
      View addShadowView = ViewBindings.findChildViewById(rootView, id);
      if (addShadowView == null) {
        break missingId;
      }

      // Unlike the PIN screen's baseCS, this one is a descendant found by search, since the root
      // here is the DrawerLayout.
      id = R.id.baseCS;
      ConstraintLayout baseCS = ViewBindings.findChildViewById(rootView, id);
      if (baseCS == null) {
        break missingId;
      }

      id = R.id.cancelIV;
      ImageView cancelIV = ViewBindings.findChildViewById(rootView, id);
      if (cancelIV == null) {
        break missingId;
      }

      id = R.id.changeFolderNameTV;
      OptionTextView changeFolderNameTV = ViewBindings.findChildViewById(rootView, id);
      if (changeFolderNameTV == null) {
        break missingId;
      }

      id = R.id.deleteIB;
      ImageButton deleteIB = ViewBindings.findChildViewById(rootView, id);
      if (deleteIB == null) {
        break missingId;
      }

      id = R.id.dirBottomDividerView;
      View dirBottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (dirBottomDividerView == null) {
        break missingId;
      }

      id = R.id.dirEndDividerView;
      View dirEndDividerView = ViewBindings.findChildViewById(rootView, id);
      if (dirEndDividerView == null) {
        break missingId;
      }

      id = R.id.dirStartDividerView;
      View dirStartDividerView = ViewBindings.findChildViewById(rootView, id);
      if (dirStartDividerView == null) {
        break missingId;
      }

      id = R.id.directoryPathCS;
      ConstraintLayout directoryPathCS = ViewBindings.findChildViewById(rootView, id);
      if (directoryPathCS == null) {
        break missingId;
      }

      id = R.id.directoryPathHSV;
      HorizontalScrollView directoryPathHSV = ViewBindings.findChildViewById(rootView, id);
      if (directoryPathHSV == null) {
        break missingId;
      }

      id = R.id.directoryPathLL;
      LinearLayout directoryPathLL = ViewBindings.findChildViewById(rootView, id);
      if (directoryPathLL == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The id is spelled drawer_layout while the field is drawerLayout; only the presence of the
      // bare view is checked here.
      id = R.id.drawer_layout;
      View drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, so the returned object exposes this section
      // through a nested type rather than a bare View.
      NavigationDrawerLayoutBinding binding_drawerLayout = NavigationDrawerLayoutBinding.bind(drawerLayout);

      id = R.id.editTV;
      OptionTextView editTV = ViewBindings.findChildViewById(rootView, id);
      if (editTV == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      // Same wrapping as for drawer_layout, applied to the found emptyStateLayout view.
      EmptyStateLayoutBinding binding_emptyStateLayout = EmptyStateLayoutBinding.bind(emptyStateLayout);

      // Taken by cast because it is the root itself; it runs after the earlier lookups, so a
      // missing earlier view is reported before a wrong root type would cause a ClassCastException
      // here.
      DrawerLayout mDrawerLayout = (DrawerLayout) rootView;

      id = R.id.moveNotesTV;
      OptionTextView moveNotesTV = ViewBindings.findChildViewById(rootView, id);
      if (moveNotesTV == null) {
        break missingId;
      }

      id = R.id.notesRV;
      RecyclerView notesRV = ViewBindings.findChildViewById(rootView, id);
      if (notesRV == null) {
        break missingId;
      }

      id = R.id.notificationIV;
      ImageView notificationIV = ViewBindings.findChildViewById(rootView, id);
      if (notificationIV == null) {
        break missingId;
      }

      id = R.id.optionsIB;
      ImageButton optionsIB = ViewBindings.findChildViewById(rootView, id);
      if (optionsIB == null) {
        break missingId;
      }

      id = R.id.searchET;
      OptionEditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NotepadToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twenty-six lookups found their view; the constructor gets twenty-eight arguments, the
      // twenty-six found views plus the root passed twice, once cast for the private root field
      // and once as mDrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, addFolderTV, addListTV, addNoteTV,
          addNotesFab, addShadowView, baseCS, cancelIV, changeFolderNameTV, deleteIB,
          dirBottomDividerView, dirEndDividerView, dirStartDividerView, directoryPathCS,
          directoryPathHSV, directoryPathLL, dividerView, binding_drawerLayout, editTV,
          binding_emptyStateLayout, mDrawerLayout, moveNotesTV, notesRV, notificationIV, optionsIB,
          searchET, searchLL, toolbar);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
