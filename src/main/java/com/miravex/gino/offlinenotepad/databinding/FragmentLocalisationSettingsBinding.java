/*
 * Binds the localisation settings layout to nine public final fields plus the root: two
 * RadioGroups, five OptionRadioButtons, a divider and baseLL. inflate turns
 * R.layout.fragment_localisation_settings into a view tree and passes it to bind. bind casts the
 * root to LinearLayout and then checks each child ID in alphabetical order of field name. It
 * returns a binding only when all of them resolve, and otherwise throws on the first missing one.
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
import com.miravex.gino.offlinenotepad.ui.views.OptionRadioButton;

public final class FragmentLocalisationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLL;

  /**
   * Field names are the IDs in camel case without underscores; for example,
   * R.id.dateFormat_dd_mm_yyyy_RB is held here as dateFormatDdMmYyyyRB.
   */
  @NonNull
  public final OptionRadioButton dateFormatDdMmYyyyRB;

  @NonNull
  public final OptionRadioButton dateFormatMmDdYyyyRB;

  @NonNull
  public final RadioGroup dateFormatRG;

  @NonNull
  public final OptionRadioButton dateFormatYyyyMmDdRB;

  @NonNull
  public final OptionRadioButton defaultLanguageRB;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OptionRadioButton englishRB;

  @NonNull
  public final RadioGroup languageRG;

  private FragmentLocalisationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLL, @NonNull OptionRadioButton dateFormatDdMmYyyyRB,
      @NonNull OptionRadioButton dateFormatMmDdYyyyRB, @NonNull RadioGroup dateFormatRG,
      @NonNull OptionRadioButton dateFormatYyyyMmDdRB,
      @NonNull OptionRadioButton defaultLanguageRB, @NonNull View dividerView,
      @NonNull OptionRadioButton englishRB, @NonNull RadioGroup languageRG) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.dateFormatDdMmYyyyRB = dateFormatDdMmYyyyRB;
    this.dateFormatMmDdYyyyRB = dateFormatMmDdYyyyRB;
    this.dateFormatRG = dateFormatRG;
    this.dateFormatYyyyMmDdRB = dateFormatYyyyMmDdRB;
    this.defaultLanguageRB = defaultLanguageRB;
    this.dividerView = dividerView;
    this.englishRB = englishRB;
    this.languageRG = languageRG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalisationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalisationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the addView below attaches instead. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_localisation_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalisationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID about to be looked up, so breaking out of this block tells the error
    // path which view is missing.
    missingId: {
      // Root cast; a root of any other type fails here with a ClassCastException before any lookup
      // runs.
      LinearLayout baseLL = (LinearLayout) rootView;

      id = R.id.dateFormat_dd_mm_yyyy_RB;
      OptionRadioButton dateFormatDdMmYyyyRB = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatDdMmYyyyRB == null) {
        break missingId;
      }

      id = R.id.dateFormat_mm_dd_yyyy_RB;
      OptionRadioButton dateFormatMmDdYyyyRB = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatMmDdYyyyRB == null) {
        break missingId;
      }

      // The group is checked between the buttons because lookups follow field-name order:
      // dateFormatRG sorts after dateFormatMmDdYyyyRB and before dateFormatYyyyMmDdRB.
      id = R.id.dateFormatRG;
      RadioGroup dateFormatRG = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatRG == null) {
        break missingId;
      }

      id = R.id.dateFormat_yyyy_mm_dd_RB;
      OptionRadioButton dateFormatYyyyMmDdRB = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatYyyyMmDdRB == null) {
        break missingId;
      }

      id = R.id.defaultLanguageRB;
      OptionRadioButton defaultLanguageRB = ViewBindings.findChildViewById(rootView, id);
      if (defaultLanguageRB == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.englishRB;
      OptionRadioButton englishRB = ViewBindings.findChildViewById(rootView, id);
      if (englishRB == null) {
        break missingId;
      }

      id = R.id.languageRG;
      RadioGroup languageRG = ViewBindings.findChildViewById(rootView, id);
      if (languageRG == null) {
        break missingId;
      }

      // Three parameters in a row are OptionRadioButtons, so swapping two of them would compile
      // but bind the wrong date-format choices.
      return new FragmentLocalisationSettingsBinding((LinearLayout) rootView, baseLL,
          dateFormatDdMmYyyyRB, dateFormatMmDdYyyyRB, dateFormatRG, dateFormatYyyyMmDdRB,
          defaultLanguageRB, dividerView, englishRB, languageRG);
    }
    // Example: if dateFormat_yyyy_mm_dd_RB is absent, the message shows that underscore entry
    // name, not the field name dateFormatYyyyMmDdRB.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
