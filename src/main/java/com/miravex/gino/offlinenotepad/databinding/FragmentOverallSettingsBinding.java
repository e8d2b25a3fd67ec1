/*
 * Holds typed references to the views of the overall settings layout, whose root is a
 * LinearLayout. The two inflate methods build the view tree from
 * R.layout.fragment_overall_settings and pass its root to bind. bind looks up each required child
 * by id and stops at the first one that is absent, throwing an exception that names that id;
 * otherwise it passes every view to the private constructor. The constructor only stores the
 * references, so callers read the public final fields and getRoot after creating a binding through
 * inflate or bind.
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
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;

/**
 * Instances can only come from the static factories because the constructor is private, and every
 * field is final, so a binding never points at a different view after it is built.
 */
public final class FragmentOverallSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed in by bind as the same object that is also stored in baseCS.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backupSchedulingIV;

  @NonNull
  public final LinearLayout backupSchedulingLL;

  @NonNull
  public final HeaderTextView backupSchedulingTV;

  /**
   * Not found by id lookup: bind casts the root view itself into this field, so it is always the
   * same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout baseCS;

  @NonNull
  public final ImageView deletedItemsIV;

  @NonNull
  public final LinearLayout deletedItemsLL;

  @NonNull
  public final HeaderTextView deletedItemsTV;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView generalSettingsIV;

  @NonNull
  public final LinearLayout generalSettingsLL;

  @NonNull
  public final HeaderTextView generalSettingsTV;

  @NonNull
  public final HeaderTextView listSettingsTV;

  @NonNull
  public final ImageView localisationIV;

  @NonNull
  public final LinearLayout localisationLL;

  @NonNull
  public final ImageView orientationIV;

  @NonNull
  public final HeaderTextView orientationTV;

  @NonNull
  public final LinearLayout screenSettingsLL;

  @NonNull
  public final ImageView securityHeaderIV;

  @NonNull
  public final HeaderTextView securityHeaderTV;

  @NonNull
  public final LinearLayout securityLL;

  @NonNull
  public final ImageView themesIV;

  @NonNull
  public final LinearLayout themesLL;

  @NonNull
  public final HeaderTextView themesTV;

  /**
   * Stores the arguments as given, with no checks. Several neighbouring parameters share a type,
   * such as the ImageView, LinearLayout and HeaderTextView triples, so swapping two arguments in
   * the call from bind would still compile but wire the wrong views.
   */
  private FragmentOverallSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backupSchedulingIV, @NonNull LinearLayout backupSchedulingLL,
      @NonNull HeaderTextView backupSchedulingTV, @NonNull LinearLayout baseCS,
      @NonNull ImageView deletedItemsIV, @NonNull LinearLayout deletedItemsLL,
      @NonNull HeaderTextView deletedItemsTV, @NonNull View dividerView,
      @NonNull ImageView generalSettingsIV, @NonNull LinearLayout generalSettingsLL,
      @NonNull HeaderTextView generalSettingsTV, @NonNull HeaderTextView listSettingsTV,
      @NonNull ImageView localisationIV, @NonNull LinearLayout localisationLL,
      @NonNull ImageView orientationIV, @NonNull HeaderTextView orientationTV,
      @NonNull LinearLayout screenSettingsLL, @NonNull ImageView securityHeaderIV,
      @NonNull HeaderTextView securityHeaderTV, @NonNull LinearLayout securityLL,
      @NonNull ImageView themesIV, @NonNull LinearLayout themesLL, @NonNull HeaderTextView themesTV) {
    this.rootView = rootView;
    this.backupSchedulingIV = backupSchedulingIV;
    this.backupSchedulingLL = backupSchedulingLL;
    this.backupSchedulingTV = backupSchedulingTV;
    this.baseCS = baseCS;
    this.deletedItemsIV = deletedItemsIV;
    this.deletedItemsLL = deletedItemsLL;
    this.deletedItemsTV = deletedItemsTV;
    this.dividerView = dividerView;
    this.generalSettingsIV = generalSettingsIV;
    this.generalSettingsLL = generalSettingsLL;
    this.generalSettingsTV = generalSettingsTV;
    this.listSettingsTV = listSettingsTV;
    this.localisationIV = localisationIV;
    this.localisationLL = localisationLL;
    this.orientationIV = orientationIV;
    this.orientationTV = orientationTV;
    this.screenSettingsLL = screenSettingsLL;
    this.securityHeaderIV = securityHeaderIV;
    this.securityHeaderTV = securityHeaderTV;
    this.securityLL = securityLL;
    this.themesIV = themesIV;
    this.themesLL = themesLL;
    this.themesTV = themesTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverallSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false. With attach set to true, LayoutInflater would return the parent instead of the
    // layout's own root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_overall_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is added before
      // binding, so if bind then throws, the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when the root is a LinearLayout and all 22 looked-up children are present.
   * Otherwise it throws a ClassCastException for a wrong root or a NullPointerException naming the
   * first missing id.
   */
  @NonNull
  public static FragmentOverallSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Each successful lookup falls through to the next, and only reaching the end of the block
    // returns a binding. Any break jumps past the return with id still holding the value that
    // failed, so the lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.backupSchedulingIV;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that exists under this id but has another class fails with a ClassCastException here,
      // not with the missing-view error.
      ImageView backupSchedulingIV = ViewBindings.findChildViewById(rootView, id);
      if (backupSchedulingIV == null) {
        break missingId;
      }

      id = R.id.backupSchedulingLL;
      LinearLayout backupSchedulingLL = ViewBindings.findChildViewById(rootView, id);
      if (backupSchedulingLL == null) {
        break missingId;
      }

      id = R.id.backupSchedulingTV;
      HeaderTextView backupSchedulingTV = ViewBindings.findChildViewById(rootView, id);
      if (backupSchedulingTV == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, and id is left unchanged because the
      // root cannot be missing. A root of another class throws a ClassCastException at this cast.
      LinearLayout baseCS = (LinearLayout) rootView;

      id = R.id.deletedItemsIV;
      ImageView deletedItemsIV = ViewBindings.findChildViewById(rootView, id);
      if (deletedItemsIV == null) {
        break missingId;
      }

      id = R.id.deletedItemsLL;
      LinearLayout deletedItemsLL = ViewBindings.findChildViewById(rootView, id);
      if (deletedItemsLL == null) {
        break missingId;
      }

      id = R.id.deletedItemsTV;
      HeaderTextView deletedItemsTV = ViewBindings.findChildViewById(rootView, id);
      if (deletedItemsTV == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.generalSettingsIV;
      ImageView generalSettingsIV = ViewBindings.findChildViewById(rootView, id);
      if (generalSettingsIV == null) {
        break missingId;
      }

      id = R.id.generalSettingsLL;
      LinearLayout generalSettingsLL = ViewBindings.findChildViewById(rootView, id);
      if (generalSettingsLL == null) {
        break missingId;
      }

      id = R.id.generalSettingsTV;
      HeaderTextView generalSettingsTV = ViewBindings.findChildViewById(rootView, id);
      if (generalSettingsTV == null) {
        break missingId;
      }

      id = R.id.listSettingsTV;
      HeaderTextView listSettingsTV = ViewBindings.findChildViewById(rootView, id);
      if (listSettingsTV == null) {
        break missingId;
      }

      id = R.id.localisationIV;
      ImageView localisationIV = ViewBindings.findChildViewById(rootView, id);
      if (localisationIV == null) {
        break missingId;
      }

      id = R.id.localisationLL;
      LinearLayout localisationLL = ViewBindings.findChildViewById(rootView, id);
      if (localisationLL == null) {
        break missingId;
      }

      id = R.id.orientationIV;
      ImageView orientationIV = ViewBindings.findChildViewById(rootView, id);
      if (orientationIV == null) {
        break missingId;
      }

      id = R.id.orientationTV;
      HeaderTextView orientationTV = ViewBindings.findChildViewById(rootView, id);
      if (orientationTV == null) {
        break missingId;
      }

      id = R.id.screenSettingsLL;
      LinearLayout screenSettingsLL = ViewBindings.findChildViewById(rootView, id);
      if (screenSettingsLL == null) {
        break missingId;
      }

      id = R.id.securityHeaderIV;
      ImageView securityHeaderIV = ViewBindings.findChildViewById(rootView, id);
      if (securityHeaderIV == null) {
        break missingId;
      }

      id = R.id.securityHeaderTV;
      HeaderTextView securityHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (securityHeaderTV == null) {
        break missingId;
      }

      id = R.id.securityLL;
      LinearLayout securityLL = ViewBindings.findChildViewById(rootView, id);
      if (securityLL == null) {
        break missingId;
      }

      id = R.id.themesIV;
      ImageView themesIV = ViewBindings.findChildViewById(rootView, id);
      if (themesIV == null) {
        break missingId;
      }

      id = R.id.themesLL;
      LinearLayout themesLL = ViewBindings.findChildViewById(rootView, id);
      if (themesLL == null) {
        break missingId;
      }

      id = R.id.themesTV;
      HeaderTextView themesTV = ViewBindings.findChildViewById(rootView, id);
      if (themesTV == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root is passed twice, once as
      // rootView and again through baseCS.
      return new FragmentOverallSettingsBinding((LinearLayout) rootView, backupSchedulingIV,
          backupSchedulingLL, backupSchedulingTV, baseCS, deletedItemsIV, deletedItemsLL,
          deletedItemsTV, dividerView, generalSettingsIV, generalSettingsLL, generalSettingsTV,
          listSettingsTV, localisationIV, localisationLL, orientationIV, orientationTV,
          screenSettingsLL, securityHeaderIV, securityHeaderTV, securityLL, themesIV, themesLL,
          themesTV);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing themesTV is reported
    // with an id ending in ":id/themesTV", not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
