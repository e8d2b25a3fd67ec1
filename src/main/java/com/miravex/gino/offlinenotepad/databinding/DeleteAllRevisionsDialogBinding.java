/*
 * Holds typed, non-null references to the views of the delete_all_revisions_dialog layout, using
 * the platform TextView and CheckBox types for its children. The inflate overloads build the
 * layout and pass its root to bind, which can also take a hierarchy inflated elsewhere. bind finds
 * each required child by id and creates the instance only when all are present; otherwise it
 * throws, naming the first id not found.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;

public final class DeleteAllRevisionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final TextView deleteTV;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout noteTimeLL;

  @NonNull
  public final CheckBox stopSavingRevisionsCB;

  @NonNull
  public final TextView titleTV;

  private DeleteAllRevisionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTV, @NonNull TextView deleteTV, @NonNull View dividerView,
      @NonNull LinearLayout noteTimeLL, @NonNull CheckBox stopSavingRevisionsCB,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.deleteTV = deleteTV;
    this.dividerView = dividerView;
    this.noteTimeLL = noteTimeLL;
    this.stopSavingRevisionsCB = stopSavingRevisionsCB;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAllRevisionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAllRevisionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the binding's root is the layout itself. Here parent
    // gives only layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delete_all_revisions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAllRevisionsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw, with id still set to that lookup. For
    // instance, a missing stopSavingRevisionsCB yields a message with the resource name of
    // R.id.stopSavingRevisionsCB, and titleTV is then never checked.
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.deleteTV;
      TextView deleteTV = ViewBindings.findChildViewById(rootView, id);
      if (deleteTV == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.noteTimeLL;
      LinearLayout noteTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (noteTimeLL == null) {
        break missingId;
      }

      id = R.id.stopSavingRevisionsCB;
      CheckBox stopSavingRevisionsCB = ViewBindings.findChildViewById(rootView, id);
      if (stopSavingRevisionsCB == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups, so a root of another type gets
      // past them and fails here with ClassCastException.
      return new DeleteAllRevisionsDialogBinding((LinearLayout) rootView, cancelTV, deleteTV,
          dividerView, noteTimeLL, stopSavingRevisionsCB, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
