/*
 * Binds the about-screen layout to typed fields: inflate builds the view tree, optionally adds it
 * to a parent, and hands it to bind. bind looks up four required child views by id and wraps them
 * with the root ConstraintLayout; if any is absent it throws NullPointerException naming the
 * missing resource.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.OptionButton;
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView;

public final class ActivityAboutThisAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeIB;

  @NonNull
  public final OptionButton composeEmailButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TitleTextView exportNotesTV;

  private ActivityAboutThisAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeIB, @NonNull OptionButton composeEmailButton,
      @NonNull View dividerView, @NonNull TitleTextView exportNotesTV) {
    this.rootView = rootView;
    this.closeIB = closeIB;
    this.composeEmailButton = composeEmailButton;
    this.dividerView = dividerView;
    this.exportNotesTV = exportNotesTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutThisAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutThisAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it next, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.activity_about_this_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutThisAppBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.closeIB;
      ImageButton closeIB = ViewBindings.findChildViewById(rootView, id);
      if (closeIB == null) {
        break missingId;
      }

      id = R.id.composeEmailButton;
      OptionButton composeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (composeEmailButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.exportNotesTV;
      TitleTextView exportNotesTV = ViewBindings.findChildViewById(rootView, id);
      if (exportNotesTV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityAboutThisAppBinding((ConstraintLayout) rootView, closeIB,
          composeEmailButton, dividerView, exportNotesTV);
    }
    // Converts the failing id into its resource name, so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
