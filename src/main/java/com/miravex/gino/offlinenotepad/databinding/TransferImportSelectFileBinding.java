/*
 * Binds the transfer_import_select_file resource to typed fields: its LinearLayout root, plus an
 * option text view, an expandable container, an image, a nested linear layout and a header text
 * view. inflate creates the tree from the layout and calls bind. bind searches for five ids in a
 * fixed order, treats the root itself as one field, and only builds the binding when every search
 * succeeds. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first id not found.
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
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class TransferImportSelectFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionTextView importChooseFileTV;

  /**
   * Resolved by id like the other children. bind does no more than store the reference.
   */
  @NonNull
  public final ExpandableLayout importSelectFileEL;

  @NonNull
  public final ImageView importSelectFileIV;

  @NonNull
  public final LinearLayout importSelectFileLL;

  /**
   * The same object as rootView, since bind assigns it by casting the root, not by looking it up.
   */
  @NonNull
  public final LinearLayout importSelectFileLayout;

  @NonNull
  public final HeaderTextView importSelectFileTV;

  private TransferImportSelectFileBinding(@NonNull LinearLayout rootView,
      @NonNull OptionTextView importChooseFileTV, @NonNull ExpandableLayout importSelectFileEL,
      @NonNull ImageView importSelectFileIV, @NonNull LinearLayout importSelectFileLL,
      @NonNull LinearLayout importSelectFileLayout, @NonNull HeaderTextView importSelectFileTV) {
    this.rootView = rootView;
    this.importChooseFileTV = importChooseFileTV;
    this.importSelectFileEL = importSelectFileEL;
    this.importSelectFileIV = importSelectFileIV;
    this.importSelectFileLL = importSelectFileLL;
    this.importSelectFileLayout = importSelectFileLayout;
    this.importSelectFileTV = importSelectFileTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferImportSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload equal to inflate(inflater, null, false). The result is detached, and
    // its root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferImportSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives parent-based layout params
    // without attaching. The addView below then attaches only when requested, and it needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.transfer_import_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferImportSelectFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block either by returning a binding or by a break to the throw. For
    // example, if importSelectFileEL is absent, the break happens with id equal to
    // R.id.importSelectFileEL, and the later lookups never run.
    missingId: {
      id = R.id.importChooseFileTV;
      OptionTextView importChooseFileTV = ViewBindings.findChildViewById(rootView, id);
      if (importChooseFileTV == null) {
        break missingId;
      }

      id = R.id.importSelectFileEL;
      ExpandableLayout importSelectFileEL = ViewBindings.findChildViewById(rootView, id);
      if (importSelectFileEL == null) {
        break missingId;
      }

      id = R.id.importSelectFileIV;
      ImageView importSelectFileIV = ViewBindings.findChildViewById(rootView, id);
      if (importSelectFileIV == null) {
        break missingId;
      }

      id = R.id.importSelectFileLL;
      LinearLayout importSelectFileLL = ViewBindings.findChildViewById(rootView, id);
      if (importSelectFileLL == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after the first
      // four lookups have already passed.
      LinearLayout importSelectFileLayout = (LinearLayout) rootView;

      id = R.id.importSelectFileTV;
      HeaderTextView importSelectFileTV = ViewBindings.findChildViewById(rootView, id);
      if (importSelectFileTV == null) {
        break missingId;
      }

      // This runs only after all five lookups are non-null, so every @NonNull constructor argument
      // holds.
      return new TransferImportSelectFileBinding((LinearLayout) rootView, importChooseFileTV,
          importSelectFileEL, importSelectFileIV, importSelectFileLL, importSelectFileLayout,
          importSelectFileTV);
    }
    // getResourceName turns the int id into a package-qualified name, for example
    // com.miravex.gino.offlinenotepad:id/importSelectFileLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
