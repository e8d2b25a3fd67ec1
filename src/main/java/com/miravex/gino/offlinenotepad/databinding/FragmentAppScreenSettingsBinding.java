/*
 * Binds the app screen settings layout: a root linear layout, a divider, a radio group, portrait
 * and landscape radio buttons, and checkboxes for keeping the screen on and overriding the
 * navigation bar colour. Inflating goes through bind, which casts the root to baseCS and then
 * resolves the six remaining views by ID in a fixed order. It stops at the first missing view with
 * a NullPointerException that names it. All view fields are final, so a binding keeps pointing at
 * the views of the tree it was built from.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;
import com.miravex.gino.offlinenotepad.ui.views.OptionRadioButton;

public final class FragmentAppScreenSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view under a second name; bind assigns it from the same cast as rootView.
   */
  @NonNull
  public final LinearLayout baseCS;

  /**
   * Typed only as View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final OptionRadioButton landscapeRB;

  @NonNull
  public final OptionCheckbox overrideNavigationBarColourCB;

  @NonNull
  public final OptionCheckbox permanentScreenOnCB;

  @NonNull
  public final OptionRadioButton portraitRB;

  @NonNull
  public final RadioGroup rotationRG;

  private FragmentAppScreenSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseCS, @NonNull View dividerView,
      @NonNull OptionRadioButton landscapeRB,
      @NonNull OptionCheckbox overrideNavigationBarColourCB,
      @NonNull OptionCheckbox permanentScreenOnCB, @NonNull OptionRadioButton portraitRB,
      @NonNull RadioGroup rotationRG) {
    this.rootView = rootView;
    this.baseCS = baseCS;
    this.dividerView = dividerView;
    this.landscapeRB = landscapeRB;
    this.overrideNavigationBarColourCB = overrideNavigationBarColourCB;
    this.permanentScreenOnCB = permanentScreenOnCB;
    this.portraitRB = portraitRB;
    this.rotationRG = rotationRG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. When attachToParent is true, the root is then
    // added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_screen_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppScreenSettingsBinding bind(@NonNull View rootView) {
    LinearLayout baseCS = (LinearLayout) rootView;

    int id;
    // The lookup order is divider, landscape, navigation bar checkbox, screen-on checkbox,
    // portrait, radio group, and it decides which ID is reported. For example, with both radio
    // buttons absent, the break happens at landscapeRB and the error names it.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.landscapeRB;
      OptionRadioButton landscapeRB = ViewBindings.findChildViewById(rootView, id);
      if (landscapeRB == null) {
        break missingId;
      }

      id = R.id.overrideNavigationBarColourCB;
      OptionCheckbox overrideNavigationBarColourCB = ViewBindings.findChildViewById(rootView, id);
      if (overrideNavigationBarColourCB == null) {
        break missingId;
      }

      id = R.id.permanentScreenOnCB;
      OptionCheckbox permanentScreenOnCB = ViewBindings.findChildViewById(rootView, id);
      if (permanentScreenOnCB == null) {
        break missingId;
      }

      id = R.id.portraitRB;
      OptionRadioButton portraitRB = ViewBindings.findChildViewById(rootView, id);
      if (portraitRB == null) {
        break missingId;
      }

      id = R.id.rotationRG;
      RadioGroup rotationRG = ViewBindings.findChildViewById(rootView, id);
      if (rotationRG == null) {
        break missingId;
      }

      return new FragmentAppScreenSettingsBinding((LinearLayout) rootView, baseCS, dividerView,
          landscapeRB, overrideNavigationBarColourCB, permanentScreenOnCB, portraitRB, rotationRG);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
