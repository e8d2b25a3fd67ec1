/*
 * Holds typed references to the views of the donations screen layout, so callers read fields
 * instead of looking views up by id. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind on a root the caller already has. bind looks up each view
 * beneath that root and hands the results to the private constructor. Every reference is set once
 * and never changes, and bind throws rather than return a partly filled binding when any expected
 * view is absent.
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
import com.miravex.gino.offlinenotepad.ui.views.OptionRadioButton;
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView;

public final class ActivityDonationsBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind casts it to ConstraintLayout, so a layout
   * whose top element is some other type makes bind fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeIB;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OptionRadioButton donate1RB;

  @NonNull
  public final OptionRadioButton donate2RB;

  @NonNull
  public final OptionRadioButton donate3RB;

  @NonNull
  public final OptionRadioButton donate4RB;

  @NonNull
  public final OptionRadioButton donate5RB;

  @NonNull
  public final DescriptionTextView donateTV;

  @NonNull
  public final RadioGroup donationRG;

  @NonNull
  public final TitleTextView donationsTV;

  @NonNull
  public final DescriptionTextView headerTV;

  /**
   * Private so that bind is the only way to build an instance, which means every field has passed
   * a null check before it is stored.
   */
  private ActivityDonationsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeIB,
      @NonNull View dividerView, @NonNull OptionRadioButton donate1RB,
      @NonNull OptionRadioButton donate2RB, @NonNull OptionRadioButton donate3RB,
      @NonNull OptionRadioButton donate4RB, @NonNull OptionRadioButton donate5RB,
      @NonNull DescriptionTextView donateTV, @NonNull RadioGroup donationRG,
      @NonNull TitleTextView donationsTV, @NonNull DescriptionTextView headerTV) {
    this.rootView = rootView;
    this.closeIB = closeIB;
    this.dividerView = dividerView;
    this.donate1RB = donate1RB;
    this.donate2RB = donate2RB;
    this.donate3RB = donate3RB;
    this.donate4RB = donate4RB;
    this.donate5RB = donate5RB;
    this.donateTV = donateTV;
    this.donationRG = donationRG;
    this.donationsTV = donationsTV;
    this.headerTV = headerTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false makes the
    // call return the layout's own root rather than the parent; attaching is left to the next step
    // and happens only when asked.
    View root = inflater.inflate(R.layout.activity_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed; lookups
    // run in a fixed order, so if both closeIB and headerTV were absent, the exception would name
    // closeIB.
    missingId: {
      id = R.id.closeIB;
      ImageButton closeIB = ViewBindings.findChildViewById(rootView, id);
      if (closeIB == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.donate1RB;
      OptionRadioButton donate1RB = ViewBindings.findChildViewById(rootView, id);
      if (donate1RB == null) {
        break missingId;
      }

      id = R.id.donate2RB;
      OptionRadioButton donate2RB = ViewBindings.findChildViewById(rootView, id);
      if (donate2RB == null) {
        break missingId;
      }

      id = R.id.donate3RB;
      OptionRadioButton donate3RB = ViewBindings.findChildViewById(rootView, id);
      if (donate3RB == null) {
        break missingId;
      }

      id = R.id.donate4RB;
      OptionRadioButton donate4RB = ViewBindings.findChildViewById(rootView, id);
      if (donate4RB == null) {
        break missingId;
      }

      id = R.id.donate5RB;
      OptionRadioButton donate5RB = ViewBindings.findChildViewById(rootView, id);
      if (donate5RB == null) {
        break missingId;
      }

      id = R.id.donateTV;
      DescriptionTextView donateTV = ViewBindings.findChildViewById(rootView, id);
      if (donateTV == null) {
        break missingId;
      }

      id = R.id.donationRG;
      RadioGroup donationRG = ViewBindings.findChildViewById(rootView, id);
      if (donationRG == null) {
        break missingId;
      }

      id = R.id.donationsTV;
      TitleTextView donationsTV = ViewBindings.findChildViewById(rootView, id);
      if (donationsTV == null) {
        break missingId;
      }

      id = R.id.headerTV;
      DescriptionTextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new ActivityDonationsBinding((ConstraintLayout) rootView, closeIB, dividerView,
          donate1RB, donate2RB, donate3RB, donate4RB, donate5RB, donateTV, donationRG, donationsTV,
          headerTV);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
