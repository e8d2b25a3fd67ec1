/*
 * Binds the theme_selection_layout resource to typed fields, so one inflation yields direct
 * handles to its root and five required descendants. inflate builds the tree and delegates to
 * bind, which checks each id in turn and builds the binding only after every lookup succeeds. The
 * root itself is cast rather than searched for. Because that cast runs first, a layout whose root
 * is not a LinearLayout fails with ClassCastException before any id is checked.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

public final class ThemeSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An alias of rootView, taken from the root cast in bind. It is never null and never a distinct
   * child.
   */
  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final OptionTextView currentTV;

  @NonNull
  public final View sampleBackgroundView;

  @NonNull
  public final TextView sampleTextPrimaryTV;

  @NonNull
  public final TextView sampleTextSecondaryTV;

  @NonNull
  public final HeaderTextView themeNameTV;

  private ThemeSelectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLL,
      @NonNull OptionTextView currentTV, @NonNull View sampleBackgroundView,
      @NonNull TextView sampleTextPrimaryTV, @NonNull TextView sampleTextSecondaryTV,
      @NonNull HeaderTextView themeNameTV) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.currentTV = currentTV;
    this.sampleBackgroundView = sampleBackgroundView;
    this.sampleTextPrimaryTV = sampleTextPrimaryTV;
    this.sampleTextSecondaryTV = sampleTextSecondaryTV;
    this.themeNameTV = themeNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false means the inflater never attaches the root itself. Attaching is done here
    // only on request, so the attached and detached cases run through the same bind path.
    View root = inflater.inflate(R.layout.theme_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSelectionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrong root type throws ClassCastException rather
      // than the missing-view exception below.
      LinearLayout baseLL = (LinearLayout) rootView;

      // If currentTV is absent, id still holds R.id.currentTV when control breaks out, and that is
      // the name reported.
      id = R.id.currentTV;
      OptionTextView currentTV = ViewBindings.findChildViewById(rootView, id);
      if (currentTV == null) {
        break missingId;
      }

      id = R.id.sampleBackgroundView;
      View sampleBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (sampleBackgroundView == null) {
        break missingId;
      }

      id = R.id.sampleTextPrimaryTV;
      TextView sampleTextPrimaryTV = ViewBindings.findChildViewById(rootView, id);
      if (sampleTextPrimaryTV == null) {
        break missingId;
      }

      id = R.id.sampleTextSecondaryTV;
      TextView sampleTextSecondaryTV = ViewBindings.findChildViewById(rootView, id);
      if (sampleTextSecondaryTV == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, the return below is reached and the throw never
      // runs.
      id = R.id.themeNameTV;
      HeaderTextView themeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (themeNameTV == null) {
        break missingId;
      }

      return new ThemeSelectionLayoutBinding((LinearLayout) rootView, baseLL, currentTV,
          sampleBackgroundView, sampleTextPrimaryTV, sampleTextSecondaryTV, themeNameTV);
    }
    // This line is reached only through a break, with id holding the resource that failed, and
    // getResourceName turns it into a readable name for the message. The label and this local can
    // share the name missingId because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
