/*
 * Wraps the activity_sharing layout in typed references to twelve child views, among them a
 * RadioGroup, an ImageButton, two fields typed as plain View and several of the app's own view
 * types. Each inflate overload inflates the layout and passes its root to bind, which searches for
 * each id in ascending order of id name and builds the binding only when all are found. Otherwise
 * it throws NullPointerException with the first missing id's resource name. The root is kept
 * privately and returned by getRoot.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.HeaderRadioButton;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView;

/**
 * Fields are final and set once, so the binding keeps the views found at bind time.
 */
public final class ActivitySharingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three HeaderRadioButton fields are found by their own ids under the root; bind does not
   * check that they sit inside addTextRG.
   */
  @NonNull
  public final RadioGroup addTextRG;

  @NonNull
  public final HeaderRadioButton addToExistingItem;

  @NonNull
  public final DescriptionTextView chosenItemNameTV;

  @NonNull
  public final ImageButton closeIB;

  @NonNull
  public final DescriptionTextView continueTV;

  @NonNull
  public final HeaderRadioButton createNewListRB;

  @NonNull
  public final HeaderRadioButton createNewNoteRB;

  /**
   * dividerView and secondDividerView are typed as plain View, so any view class under those ids
   * is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final OptionTextView errorBannerTV;

  @NonNull
  public final DescriptionTextView quotedTextTV;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final TitleTextView titleTV;

  private ActivitySharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup addTextRG, @NonNull HeaderRadioButton addToExistingItem,
      @NonNull DescriptionTextView chosenItemNameTV, @NonNull ImageButton closeIB,
      @NonNull DescriptionTextView continueTV, @NonNull HeaderRadioButton createNewListRB,
      @NonNull HeaderRadioButton createNewNoteRB, @NonNull View dividerView,
      @NonNull OptionTextView errorBannerTV, @NonNull DescriptionTextView quotedTextTV,
      @NonNull View secondDividerView, @NonNull TitleTextView titleTV) {
    this.rootView = rootView;
    this.addTextRG = addTextRG;
    this.addToExistingItem = addToExistingItem;
    this.chosenItemNameTV = chosenItemNameTV;
    this.closeIB = closeIB;
    this.continueTV = continueTV;
    this.createNewListRB = createNewListRB;
    this.createNewNoteRB = createNewNoteRB;
    this.dividerView = dividerView;
    this.errorBannerTV = errorBannerTV;
    this.quotedTextTV = quotedTextTV;
    this.secondDividerView = secondDividerView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root; attaching is left to addView so the inflated
    // root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_sharing, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView; when
    // attached, the tree is added before bind, so a later missing-view error leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a ConstraintLayout and all
   * twelve ids lie beneath it; findChildViewById does not look at rootView itself.
   */
  @NonNull
  public static ActivitySharingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if quotedTextTV is the only absent view, the nine lookups before it succeed and the
    // break leaves id equal to R.id.quotedTextTV.
    missingId: {
      id = R.id.addTextRG;
      RadioGroup addTextRG = ViewBindings.findChildViewById(rootView, id);
      if (addTextRG == null) {
        break missingId;
      }

      id = R.id.addToExistingItem;
      HeaderRadioButton addToExistingItem = ViewBindings.findChildViewById(rootView, id);
      if (addToExistingItem == null) {
        break missingId;
      }

      id = R.id.chosenItemNameTV;
      DescriptionTextView chosenItemNameTV = ViewBindings.findChildViewById(rootView, id);
      if (chosenItemNameTV == null) {
        break missingId;
      }

      id = R.id.closeIB;
      ImageButton closeIB = ViewBindings.findChildViewById(rootView, id);
      if (closeIB == null) {
        break missingId;
      }

      id = R.id.continueTV;
      DescriptionTextView continueTV = ViewBindings.findChildViewById(rootView, id);
      if (continueTV == null) {
        break missingId;
      }

      id = R.id.createNewListRB;
      HeaderRadioButton createNewListRB = ViewBindings.findChildViewById(rootView, id);
      if (createNewListRB == null) {
        break missingId;
      }

      id = R.id.createNewNoteRB;
      HeaderRadioButton createNewNoteRB = ViewBindings.findChildViewById(rootView, id);
      if (createNewNoteRB == null) {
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

      id = R.id.quotedTextTV;
      DescriptionTextView quotedTextTV = ViewBindings.findChildViewById(rootView, id);
      if (quotedTextTV == null) {
        break missingId;
      }

      id = R.id.secondDividerView;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TitleTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups, so a root of another class throws
      // ClassCastException rather than the missing-view exception.
      return new ActivitySharingBinding((ConstraintLayout) rootView, addTextRG, addToExistingItem,
          chosenItemNameTV, closeIB, continueTV, createNewListRB, createNewNoteRB, dividerView,
          errorBannerTV, quotedTextTV, secondDividerView, titleTV);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
