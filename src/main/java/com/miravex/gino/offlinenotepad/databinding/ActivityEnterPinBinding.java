/*
 * Holds typed references to the views of the PIN entry screen layout, built either by inflate,
 * which inflates the layout and forwards its root to bind, or by bind on an existing root. bind
 * searches beneath the root for each id in turn, stops at the first absent view and throws with
 * that view's resource name. When every view is found, it passes all references to the private
 * constructor. The root is reachable two ways, through getRoot and through baseCS, which hold the
 * same object.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.ListItemEditText;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView;

public final class ActivityEnterPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than by search, so this
   * field and getRoot are interchangeable.
   */
  @NonNull
  public final ConstraintLayout baseCS;

  @NonNull
  public final ImageButton closeIB;

  @NonNull
  public final OptionTextView continueButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OptionTextView errorBannerTV;

  @NonNull
  public final TitleTextView exportNotesTV;

  @NonNull
  public final OptionTextView forgottenPinTV;

  @NonNull
  public final ListItemEditText passwordET;

  @NonNull
  public final DescriptionTextView passwordInfoTV;

  /**
   * Private, so instances exist only after bind has null-checked every looked-up view.
   */
  private ActivityEnterPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseCS, @NonNull ImageButton closeIB,
      @NonNull OptionTextView continueButton, @NonNull View dividerView,
      @NonNull OptionTextView errorBannerTV, @NonNull TitleTextView exportNotesTV,
      @NonNull OptionTextView forgottenPinTV, @NonNull ListItemEditText passwordET,
      @NonNull DescriptionTextView passwordInfoTV) {
    this.rootView = rootView;
    this.baseCS = baseCS;
    this.closeIB = closeIB;
    this.continueButton = continueButton;
    this.dividerView = dividerView;
    this.errorBannerTV = errorBannerTV;
    this.exportNotesTV = exportNotesTV;
    this.forgottenPinTV = forgottenPinTV;
    this.passwordET = passwordET;
    this.passwordInfoTV = passwordInfoTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; false keeps the
    // return value as the layout root, which bind needs, and attaching is done on the next step
    // only when asked.
    View root = inflater.inflate(R.layout.activity_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Obtained by cast, not lookup, so it is never null-checked and cannot trigger the
      // missing-view exception; a root that is not a ConstraintLayout fails here with
      // ClassCastException before any search runs.
      ConstraintLayout baseCS = (ConstraintLayout) rootView;

      id = R.id.closeIB;
      ImageButton closeIB = ViewBindings.findChildViewById(rootView, id);
      if (closeIB == null) {
        break missingId;
      }

      id = R.id.continueButton;
      OptionTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.errorBannerTV;
      OptionTextView errorBannerTV = ViewBindings.findChildViewById(rootView, id);
      if (errorBannerTV == null) {
        break missingId;
      }

      id = R.id.exportNotesTV;
      TitleTextView exportNotesTV = ViewBindings.findChildViewById(rootView, id);
      if (exportNotesTV == null) {
        break missingId;
      }

      id = R.id.forgottenPinTV;
      OptionTextView forgottenPinTV = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPinTV == null) {
        break missingId;
      }

      id = R.id.passwordET;
      ListItemEditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.passwordInfoTV;
      DescriptionTextView passwordInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (passwordInfoTV == null) {
        break missingId;
      }

      // All eight lookups succeeded; rootView is cast again for the private root field, giving the
      // same object as baseCS.
      return new ActivityEnterPinBinding((ConstraintLayout) rootView, baseCS, closeIB,
          continueButton, dividerView, errorBannerTV, exportNotesTV, forgottenPinTV, passwordET,
          passwordInfoTV);
    }
    // id still holds the first failed lookup; for example, if passwordET were absent, the block
    // was left there and passwordInfoTV was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
