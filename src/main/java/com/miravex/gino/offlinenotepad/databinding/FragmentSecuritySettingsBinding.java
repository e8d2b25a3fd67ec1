/*
 * Holds typed references to the views of the security settings layout, whose root is a
 * LinearLayout. inflate builds the tree from R.layout.fragment_security_settings and defers to
 * bind, which casts the root and then finds 21 children by id in a fixed order. The first child
 * that is absent ends the search, and its resource name goes into a NullPointerException. If all
 * are found, the private constructor stores the references, so the fields are complete from the
 * moment a binding exists and stay unchanged after that.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

/**
 * Every public field is final and non-null once constructed, so callers can use the switches, text
 * views and rows without null checks after binding succeeds.
 */
public final class FragmentSecuritySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout. It is the same object as
   * baseLL.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it never refers to a child view.
   */
  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SwitchCompat fingerprintSwitch;

  @NonNull
  public final View fpuLineView;

  @NonNull
  public final LinearLayout hideOnBackgroundedLL;

  @NonNull
  public final SwitchCompat hideOnBackgroundedSwitch;

  @NonNull
  public final OptionTextView inactivityLengthTV;

  @NonNull
  public final View inactivityLineView;

  @NonNull
  public final OptionTextView inactivityTimeoutInformationTV;

  @NonNull
  public final LinearLayout inactivityTimerLL;

  @NonNull
  public final View pinLineView;

  @NonNull
  public final SwitchCompat pinSwitch;

  @NonNull
  public final OptionTextView resetLengthTV;

  @NonNull
  public final OptionTextView resetTimerInformationTV;

  @NonNull
  public final LinearLayout resetTimerLL;

  @NonNull
  public final ImageView securityChevronLL;

  @NonNull
  public final LinearLayout securityLL;

  @NonNull
  public final OptionTextView securityStatusTV;

  @NonNull
  public final View timerLineView;

  @NonNull
  public final LinearLayout toggleFpuLL;

  @NonNull
  public final LinearLayout togglePINLL;

  /**
   * Only assigns fields. The order of the arguments must match the call in bind exactly, because
   * runs of same-typed parameters, such as the View lines and the LinearLayout rows, would accept
   * a swapped argument without a compile error.
   */
  private FragmentSecuritySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLL, @NonNull View bottomLineView, @NonNull View dividerView,
      @NonNull SwitchCompat fingerprintSwitch, @NonNull View fpuLineView,
      @NonNull LinearLayout hideOnBackgroundedLL, @NonNull SwitchCompat hideOnBackgroundedSwitch,
      @NonNull OptionTextView inactivityLengthTV, @NonNull View inactivityLineView,
      @NonNull OptionTextView inactivityTimeoutInformationTV,
      @NonNull LinearLayout inactivityTimerLL, @NonNull View pinLineView,
      @NonNull SwitchCompat pinSwitch, @NonNull OptionTextView resetLengthTV,
      @NonNull OptionTextView resetTimerInformationTV, @NonNull LinearLayout resetTimerLL,
      @NonNull ImageView securityChevronLL, @NonNull LinearLayout securityLL,
      @NonNull OptionTextView securityStatusTV, @NonNull View timerLineView,
      @NonNull LinearLayout toggleFpuLL, @NonNull LinearLayout togglePINLL) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.bottomLineView = bottomLineView;
    this.dividerView = dividerView;
    this.fingerprintSwitch = fingerprintSwitch;
    this.fpuLineView = fpuLineView;
    this.hideOnBackgroundedLL = hideOnBackgroundedLL;
    this.hideOnBackgroundedSwitch = hideOnBackgroundedSwitch;
    this.inactivityLengthTV = inactivityLengthTV;
    this.inactivityLineView = inactivityLineView;
    this.inactivityTimeoutInformationTV = inactivityTimeoutInformationTV;
    this.inactivityTimerLL = inactivityTimerLL;
    this.pinLineView = pinLineView;
    this.pinSwitch = pinSwitch;
    this.resetLengthTV = resetLengthTV;
    this.resetTimerInformationTV = resetTimerInformationTV;
    this.resetTimerLL = resetTimerLL;
    this.securityChevronLL = securityChevronLL;
    this.securityLL = securityLL;
    this.securityStatusTV = securityStatusTV;
    this.timerLineView = timerLineView;
    this.toggleFpuLL = toggleFpuLL;
    this.togglePINLL = togglePINLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: there is no parent to derive layout params from, and nothing
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout's own root, which bind
    // needs. The parent, when given, still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.fragment_security_settings, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so a true attachToParent needs a non-null parent. Attaching
      // happens before bind, so a failed bind leaves the view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Produces a binding or throws. It throws a ClassCastException if the root is not a LinearLayout
   * or a found view has an unexpected class, and a NullPointerException naming the first id in
   * lookup order that has no matching child.
   */
  @NonNull
  public static FragmentSecuritySettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // id is assigned just before each lookup, and each break follows one, so id always holds the
    // failing id when control leaves the block early. Falling off the end is impossible, because
    // the last statement inside is a return.
    missingId: {
      // The cast happens before any lookup, so a wrong root type fails with a ClassCastException
      // before any id is checked.
      LinearLayout baseLL = (LinearLayout) rootView;

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fingerprintSwitch;
      // The generic result is cast to SwitchCompat on assignment. A view under this id that is not
      // a SwitchCompat raises a ClassCastException, not the missing-view error.
      SwitchCompat fingerprintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSwitch == null) {
        break missingId;
      }

      id = R.id.fpuLineView;
      View fpuLineView = ViewBindings.findChildViewById(rootView, id);
      if (fpuLineView == null) {
        break missingId;
      }

      id = R.id.hideOnBackgroundedLL;
      LinearLayout hideOnBackgroundedLL = ViewBindings.findChildViewById(rootView, id);
      if (hideOnBackgroundedLL == null) {
        break missingId;
      }

      id = R.id.hideOnBackgroundedSwitch;
      SwitchCompat hideOnBackgroundedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideOnBackgroundedSwitch == null) {
        break missingId;
      }

      id = R.id.inactivityLengthTV;
      OptionTextView inactivityLengthTV = ViewBindings.findChildViewById(rootView, id);
      if (inactivityLengthTV == null) {
        break missingId;
      }

      id = R.id.inactivityLineView;
      View inactivityLineView = ViewBindings.findChildViewById(rootView, id);
      if (inactivityLineView == null) {
        break missingId;
      }

      id = R.id.inactivityTimeoutInformationTV;
      OptionTextView inactivityTimeoutInformationTV = ViewBindings.findChildViewById(rootView, id);
      if (inactivityTimeoutInformationTV == null) {
        break missingId;
      }

      id = R.id.inactivityTimerLL;
      LinearLayout inactivityTimerLL = ViewBindings.findChildViewById(rootView, id);
      if (inactivityTimerLL == null) {
        break missingId;
      }

      id = R.id.pinLineView;
      View pinLineView = ViewBindings.findChildViewById(rootView, id);
      if (pinLineView == null) {
        break missingId;
      }

      id = R.id.pinSwitch;
      SwitchCompat pinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinSwitch == null) {
        break missingId;
      }

      id = R.id.resetLengthTV;
      OptionTextView resetLengthTV = ViewBindings.findChildViewById(rootView, id);
      if (resetLengthTV == null) {
        break missingId;
      }

      id = R.id.resetTimerInformationTV;
      OptionTextView resetTimerInformationTV = ViewBindings.findChildViewById(rootView, id);
      if (resetTimerInformationTV == null) {
        break missingId;
      }

      id = R.id.resetTimerLL;
      LinearLayout resetTimerLL = ViewBindings.findChildViewById(rootView, id);
      if (resetTimerLL == null) {
        break missingId;
      }

      id = R.id.securityChevronLL;
      ImageView securityChevronLL = ViewBindings.findChildViewById(rootView, id);
      if (securityChevronLL == null) {
        break missingId;
      }

      id = R.id.securityLL;
      LinearLayout securityLL = ViewBindings.findChildViewById(rootView, id);
      if (securityLL == null) {
        break missingId;
      }

      id = R.id.securityStatusTV;
      OptionTextView securityStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (securityStatusTV == null) {
        break missingId;
      }

      id = R.id.timerLineView;
      View timerLineView = ViewBindings.findChildViewById(rootView, id);
      if (timerLineView == null) {
        break missingId;
      }

      id = R.id.toggleFpuLL;
      LinearLayout toggleFpuLL = ViewBindings.findChildViewById(rootView, id);
      if (toggleFpuLL == null) {
        break missingId;
      }

      id = R.id.togglePINLL;
      LinearLayout togglePINLL = ViewBindings.findChildViewById(rootView, id);
      if (togglePINLL == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. rootView is passed again alongside baseLL, so
      // both fields refer to the same view.
      return new FragmentSecuritySettingsBinding((LinearLayout) rootView, baseLL, bottomLineView,
          dividerView, fingerprintSwitch, fpuLineView, hideOnBackgroundedLL, hideOnBackgroundedSwitch,
          inactivityLengthTV, inactivityLineView, inactivityTimeoutInformationTV, inactivityTimerLL,
          pinLineView, pinSwitch, resetLengthTV, resetTimerInformationTV, resetTimerLL,
          securityChevronLL, securityLL, securityStatusTV, timerLineView, toggleFpuLL, togglePINLL);
    }
    // The name comes back as "package:type/entry", for example ending in ":id/pinSwitch" when that
    // switch is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
