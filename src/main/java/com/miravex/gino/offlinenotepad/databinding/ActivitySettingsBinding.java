/*
 * Wraps the activity_settings layout: each inflate overload inflates it and passes the root to
 * bind, which looks up three child ids in name order and then builds the binding, or throws
 * NullPointerException naming the first missing one. baseCS is the root view itself, so getRoot
 * and baseCS return the same ConstraintLayout.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseCS;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TitleTextView titleTV;

  /**
   * Private; only bind calls it, after the three child lookups have succeeded.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseCS, @NonNull ImageView closeIV,
      @NonNull FrameLayout fragmentContainer, @NonNull TitleTextView titleTV) {
    this.rootView = rootView;
    this.baseCS = baseCS;
    this.closeIV = closeIV;
    this.fragmentContainer = fragmentContainer;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root, attachment happens through addView below,
    // and a true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById does not examine rootView
      // itself; this cast runs first, so a non-ConstraintLayout root fails with ClassCastException
      // before any child check.
      ConstraintLayout baseCS = (ConstraintLayout) rootView;

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TitleTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, baseCS, closeIV,
          fragmentContainer, titleTV);
    }
    // Example: if only titleTV is absent, closeIV and fragmentContainer pass and id still holds
    // R.id.titleTV here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
