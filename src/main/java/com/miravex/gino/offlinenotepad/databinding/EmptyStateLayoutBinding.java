/*
 * Holds typed, non-null references to the empty_state_layout views: an image, a description text
 * and the LinearLayout root, which doubles as emptyStateLL. The inflate overloads build the layout
 * and pass its root to bind, which throws naming the first required id it cannot find.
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
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;

public final class EmptyStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyStateIV;

  @NonNull
  public final LinearLayout emptyStateLL;

  @NonNull
  public final DescriptionTextView emptyStateTV;

  private EmptyStateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyStateIV,
      @NonNull LinearLayout emptyStateLL, @NonNull DescriptionTextView emptyStateTV) {
    this.rootView = rootView;
    this.emptyStateIV = emptyStateIV;
    this.emptyStateLL = emptyStateLL;
    this.emptyStateTV = emptyStateTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is the layout itself. Here parent supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing emptyStateIV breaks here with id at R.id.emptyStateIV, so the image is checked
    // before the root type or the text.
    missingId: {
      id = R.id.emptyStateIV;
      ImageView emptyStateIV = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIV == null) {
        break missingId;
      }

      // The root is taken by cast, as findChildViewById searches only below it. A root that is not
      // a LinearLayout fails here with ClassCastException after the image lookup succeeds.
      LinearLayout emptyStateLL = (LinearLayout) rootView;

      id = R.id.emptyStateTV;
      DescriptionTextView emptyStateTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTV == null) {
        break missingId;
      }

      return new EmptyStateLayoutBinding((LinearLayout) rootView, emptyStateIV, emptyStateLL,
          emptyStateTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
