/*
 * Holds typed, non-null references to the views of the create_folder_dialog_layout layout, whose
 * LinearLayout root also serves as rootLL. The inflate overloads build the layout and pass its
 * root to bind, which can also take a hierarchy inflated elsewhere. bind looks up each required
 * child by id in a fixed order and creates the instance only when all are found; otherwise it
 * throws, naming the first id that was missing.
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
import com.miravex.gino.offlinenotepad.ui.views.ListItemTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionEditText;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

public final class CreateFolderDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionTextView cancelTV;

  @NonNull
  public final OptionTextView createFolderTV;

  @NonNull
  public final OptionTextView currentFolderName;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OptionEditText folderTitleET;

  @NonNull
  public final LinearLayout noteTimeLL;

  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final ListItemTextView titleTV;

  private CreateFolderDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull OptionTextView cancelTV, @NonNull OptionTextView createFolderTV,
      @NonNull OptionTextView currentFolderName, @NonNull View dividerView,
      @NonNull OptionEditText folderTitleET, @NonNull LinearLayout noteTimeLL,
      @NonNull LinearLayout rootLL, @NonNull ListItemTextView titleTV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.createFolderTV = createFolderTV;
    this.currentFolderName = currentFolderName;
    this.dividerView = dividerView;
    this.folderTitleET = folderTitleET;
    this.noteTimeLL = noteTimeLL;
    this.rootLL = rootLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateFolderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateFolderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the binding's root is the layout itself. Here parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.create_folder_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateFolderDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the throw with id set to the failed lookup.
    // Example: if cancelTV and createFolderTV are found but currentFolderName is not, id is
    // R.id.currentFolderName and the message names it.
    missingId: {
      id = R.id.cancelTV;
      OptionTextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.createFolderTV;
      OptionTextView createFolderTV = ViewBindings.findChildViewById(rootView, id);
      if (createFolderTV == null) {
        break missingId;
      }

      id = R.id.currentFolderName;
      OptionTextView currentFolderName = ViewBindings.findChildViewById(rootView, id);
      if (currentFolderName == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.folderTitleET;
      OptionEditText folderTitleET = ViewBindings.findChildViewById(rootView, id);
      if (folderTitleET == null) {
        break missingId;
      }

      id = R.id.noteTimeLL;
      LinearLayout noteTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (noteTimeLL == null) {
        break missingId;
      }

      // rootLL is the root itself, taken by cast since findChildViewById searches only below the
      // root. The cast sits after six lookups, so a root that is not a LinearLayout passes those
      // checks and then fails here with ClassCastException.
      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.titleTV;
      ListItemTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // rootView and rootLL are passed as the same object, so getRoot() and rootLL return one
      // view.
      return new CreateFolderDialogLayoutBinding((LinearLayout) rootView, cancelTV, createFolderTV,
          currentFolderName, dividerView, folderTitleET, noteTimeLL, rootLL, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
