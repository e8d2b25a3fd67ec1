/*
 * Holds typed, non-null references to the views of the activity_widget_settings layout, whose
 * ConstraintLayout root also serves as the baseCS view. The inflate overloads build the layout and
 * pass its root to bind, which can also take a hierarchy inflated elsewhere. bind resolves each
 * required child by id and creates the instance only when all are found; otherwise it throws,
 * naming the first missing id.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView;

public final class ActivityWidgetSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseCS;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final DescriptionTextView confirmTV;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView selectItemRV;

  @NonNull
  public final TitleTextView titleTV;

  private ActivityWidgetSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseCS, @NonNull View bottomDividerView,
      @NonNull ImageView closeIV, @NonNull DescriptionTextView confirmTV,
      @NonNull View dividerView, @NonNull RecyclerView selectItemRV,
      @NonNull TitleTextView titleTV) {
    this.rootView = rootView;
    this.baseCS = baseCS;
    this.bottomDividerView = bottomDividerView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.dividerView = dividerView;
    this.selectItemRV = selectItemRV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the binding's root is the layout itself. Here parent only
    // supplies layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_widget_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here to the throw with id holding the view not found. For example,
    // a missing closeIV leaves id at R.id.closeIV, and the views after it are not checked.
    missingId: {
      // baseCS is the root itself, taken by cast because findChildViewById looks only below the
      // root. The cast runs first, so a root of another type fails with ClassCastException before
      // any lookup.
      ConstraintLayout baseCS = (ConstraintLayout) rootView;

      id = R.id.bottomDividerView;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      DescriptionTextView confirmTV = ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.selectItemRV;
      RecyclerView selectItemRV = ViewBindings.findChildViewById(rootView, id);
      if (selectItemRV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TitleTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // rootView and baseCS are the same object, so getRoot() and baseCS return one view.
      return new ActivityWidgetSettingsBinding((ConstraintLayout) rootView, baseCS,
          bottomDividerView, closeIV, confirmTV, dividerView, selectItemRV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
