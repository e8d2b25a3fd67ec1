/*
 * Binds the app themes settings layout, which holds a divider and seven theme entries, each an
 * included layout wrapped in its own ThemeSelectionLayoutBinding. bind casts the root to baseCS,
 * then walks the IDs in a fixed order. For each theme entry it finds the included root by ID and
 * at once hands it to ThemeSelectionLayoutBinding.bind, so bindings for earlier entries are built
 * before later entries are checked. The first ID not found stops the walk with a
 * NullPointerException naming that ID. Callers reach each entry's inner views through the nested
 * binding fields.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;

public final class FragmentAppThemesSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseCS;

  /**
   * Nested binding for the included layout found under christmasThemeLayout. The other six theme
   * fields follow the same pattern with their own IDs.
   */
  @NonNull
  public final ThemeSelectionLayoutBinding christmasThemeLayout;

  @NonNull
  public final ThemeSelectionLayoutBinding cloudWhiteThemeLayout;

  @NonNull
  public final ThemeSelectionLayoutBinding darkModeThemeLayout;

  @NonNull
  public final ThemeSelectionLayoutBinding defaultThemeLayout;

  /**
   * A plain view with no nested binding, unlike the theme fields around it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ThemeSelectionLayoutBinding halloweenThemeLayout;

  @NonNull
  public final ThemeSelectionLayoutBinding richRedThemeLayout;

  @NonNull
  public final ThemeSelectionLayoutBinding whiteThemeLayout;

  private FragmentAppThemesSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseCS, @NonNull ThemeSelectionLayoutBinding christmasThemeLayout,
      @NonNull ThemeSelectionLayoutBinding cloudWhiteThemeLayout,
      @NonNull ThemeSelectionLayoutBinding darkModeThemeLayout,
      @NonNull ThemeSelectionLayoutBinding defaultThemeLayout, @NonNull View dividerView,
      @NonNull ThemeSelectionLayoutBinding halloweenThemeLayout,
      @NonNull ThemeSelectionLayoutBinding richRedThemeLayout,
      @NonNull ThemeSelectionLayoutBinding whiteThemeLayout) {
    this.rootView = rootView;
    this.baseCS = baseCS;
    this.christmasThemeLayout = christmasThemeLayout;
    this.cloudWhiteThemeLayout = cloudWhiteThemeLayout;
    this.darkModeThemeLayout = darkModeThemeLayout;
    this.defaultThemeLayout = defaultThemeLayout;
    this.dividerView = dividerView;
    this.halloweenThemeLayout = halloweenThemeLayout;
    this.richRedThemeLayout = richRedThemeLayout;
    this.whiteThemeLayout = whiteThemeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppThemesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppThemesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attachment happens only through addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_themes_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppThemesSettingsBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
    // instead of the missing-view error.
    LinearLayout baseCS = (LinearLayout) rootView;

    int id;
    // Lookup order is christmas, cloud white, dark mode, default, divider, halloween, rich red,
    // white. For example, with halloweenThemeLayout missing, the four earlier nested bindings are
    // already built and then discarded, and the error names halloweenThemeLayout.
    missingId: {
      id = R.id.christmasThemeLayout;
      View christmasThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (christmasThemeLayout == null) {
        break missingId;
      }
      // Only the included root's presence is checked here. Binding its inner views is left to
      // ThemeSelectionLayoutBinding.bind, which runs before the next entry is looked up.
      ThemeSelectionLayoutBinding binding_christmasThemeLayout = ThemeSelectionLayoutBinding.bind(christmasThemeLayout);

      id = R.id.cloudWhiteThemeLayout;
      View cloudWhiteThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudWhiteThemeLayout == null) {
        break missingId;
      }
      ThemeSelectionLayoutBinding binding_cloudWhiteThemeLayout = ThemeSelectionLayoutBinding.bind(cloudWhiteThemeLayout);

      id = R.id.darkModeThemeLayout;
      View darkModeThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkModeThemeLayout == null) {
        break missingId;
      }
      ThemeSelectionLayoutBinding binding_darkModeThemeLayout = ThemeSelectionLayoutBinding.bind(darkModeThemeLayout);

      id = R.id.defaultThemeLayout;
      View defaultThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultThemeLayout == null) {
        break missingId;
      }
      ThemeSelectionLayoutBinding binding_defaultThemeLayout = ThemeSelectionLayoutBinding.bind(defaultThemeLayout);

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.halloweenThemeLayout;
      View halloweenThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (halloweenThemeLayout == null) {
        break missingId;
      }
      ThemeSelectionLayoutBinding binding_halloweenThemeLayout = ThemeSelectionLayoutBinding.bind(halloweenThemeLayout);

      id = R.id.richRedThemeLayout;
      View richRedThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (richRedThemeLayout == null) {
        break missingId;
      }
      ThemeSelectionLayoutBinding binding_richRedThemeLayout = ThemeSelectionLayoutBinding.bind(richRedThemeLayout);

      id = R.id.whiteThemeLayout;
      View whiteThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteThemeLayout == null) {
        break missingId;
      }
      ThemeSelectionLayoutBinding binding_whiteThemeLayout = ThemeSelectionLayoutBinding.bind(whiteThemeLayout);

      return new FragmentAppThemesSettingsBinding((LinearLayout) rootView, baseCS,
          binding_christmasThemeLayout, binding_cloudWhiteThemeLayout, binding_darkModeThemeLayout,
          binding_defaultThemeLayout, dividerView, binding_halloweenThemeLayout,
          binding_richRedThemeLayout, binding_whiteThemeLayout);
    }
    // Reports the ID the walk stopped at by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
