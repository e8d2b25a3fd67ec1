/*
 * Holds typed, non-null references to the views of the duplicate_list_dialog_layout layout, whose
 * LinearLayout root doubles as baseLL. The inflate overloads build the layout and hand its root to
 * bind, which can also take a hierarchy inflated elsewhere. bind looks up each required child by
 * id in a fixed order and builds the instance only when all exist; otherwise it throws with the
 * resource name of the first missing id.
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
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;
import com.miravex.gino.offlinenotepad.ui.views.OptionEditText;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

public final class DuplicateListDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final OptionTextView cancelTV;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OptionTextView duplicateTV;

  @NonNull
  public final OptionCheckbox includeRevisionsCB;

  @NonNull
  public final OptionEditText listTitleET;

  @NonNull
  public final LinearLayout noteTimeLL;

  @NonNull
  public final ListItemTextView titleTV;

  private DuplicateListDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLL, @NonNull OptionTextView cancelTV, @NonNull View dividerView,
      @NonNull OptionTextView duplicateTV, @NonNull OptionCheckbox includeRevisionsCB,
      @NonNull OptionEditText listTitleET, @NonNull LinearLayout noteTimeLL,
      @NonNull ListItemTextView titleTV) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.cancelTV = cancelTV;
    this.dividerView = dividerView;
    this.duplicateTV = duplicateTV;
    this.includeRevisionsCB = includeRevisionsCB;
    this.listTitleET = listTitleET;
    this.noteTimeLL = noteTimeLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuplicateListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach keep the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuplicateListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the binding's root is the layout itself. Here parent
    // supplies only layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.duplicate_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuplicateListDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the return and lands on the throw with id naming the failed lookup.
    // Example: with cancelTV, dividerView and duplicateTV present but includeRevisionsCB absent,
    // id is R.id.includeRevisionsCB, and listTitleET and the views after it are not checked.
    missingId: {
      // baseLL is the root itself, taken by cast because findChildViewById searches only below the
      // root. As this is the first step, a root of another type fails here with ClassCastException
      // before any lookup.
      LinearLayout baseLL = (LinearLayout) rootView;

      id = R.id.cancelTV;
      OptionTextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.duplicateTV;
      OptionTextView duplicateTV = ViewBindings.findChildViewById(rootView, id);
      if (duplicateTV == null) {
        break missingId;
      }

      id = R.id.includeRevisionsCB;
      OptionCheckbox includeRevisionsCB = ViewBindings.findChildViewById(rootView, id);
      if (includeRevisionsCB == null) {
        break missingId;
      }

      id = R.id.listTitleET;
      OptionEditText listTitleET = ViewBindings.findChildViewById(rootView, id);
      if (listTitleET == null) {
        break missingId;
      }

      id = R.id.noteTimeLL;
      LinearLayout noteTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (noteTimeLL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      ListItemTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // rootView and baseLL are one object, so getRoot() and baseLL return the same view.
      return new DuplicateListDialogLayoutBinding((LinearLayout) rootView, baseLL, cancelTV,
          dividerView, duplicateTV, includeRevisionsCB, listTitleET, noteTimeLL, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
