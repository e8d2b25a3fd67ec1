/*
 * Gives typed access to the views of the transfer_type_layout resource: two option radio buttons
 * in a radio group, a header text, an image and an expandable section. Callers get an instance
 * from inflate, which inflates the layout and passes the new root to bind, or they call bind on a
 * root that is already inflated. bind resolves each required child by ID and throws as soon as one
 * is absent.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionRadioButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Only bind can build an instance, because the constructor is private, so every field is filled
 * from a successful lookup and is never null.
 */
public final class TransferTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionRadioButton exportRB;

  @NonNull
  public final OptionRadioButton importRB;

  @NonNull
  public final ExpandableLayout transferTypeEL;

  @NonNull
  public final ImageView transferTypeIV;

  @NonNull
  public final LinearLayout transferTypeLL;

  /**
   * Never looked up by ID: bind uses the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout transferTypeLayout;

  @NonNull
  public final RadioGroup transferTypeRG;

  @NonNull
  public final HeaderTextView transferTypeTV;

  private TransferTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull OptionRadioButton exportRB, @NonNull OptionRadioButton importRB,
      @NonNull ExpandableLayout transferTypeEL, @NonNull ImageView transferTypeIV,
      @NonNull LinearLayout transferTypeLL, @NonNull LinearLayout transferTypeLayout,
      @NonNull RadioGroup transferTypeRG, @NonNull HeaderTextView transferTypeTV) {
    this.rootView = rootView;
    this.exportRB = exportRB;
    this.importRB = importRB;
    this.transferTypeEL = transferTypeEL;
    this.transferTypeIV = transferTypeIV;
    this.transferTypeLL = transferTypeLL;
    this.transferTypeLayout = transferTypeLayout;
    this.transferTypeRG = transferTypeRG;
    this.transferTypeTV = transferTypeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.transfer_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id holding the first child not found, and children after it are not checked.
    missingId: {
      id = R.id.exportRB;
      // The search runs over the root's descendants, and a view of another class under this ID
      // fails the cast on assignment rather than returning null.
      OptionRadioButton exportRB = ViewBindings.findChildViewById(rootView, id);
      if (exportRB == null) {
        break missingId;
      }

      id = R.id.importRB;
      OptionRadioButton importRB = ViewBindings.findChildViewById(rootView, id);
      if (importRB == null) {
        break missingId;
      }

      id = R.id.transferTypeEL;
      ExpandableLayout transferTypeEL = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeEL == null) {
        break missingId;
      }

      id = R.id.transferTypeIV;
      ImageView transferTypeIV = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeIV == null) {
        break missingId;
      }

      id = R.id.transferTypeLL;
      LinearLayout transferTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeLL == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout transferTypeLayout = (LinearLayout) rootView;

      id = R.id.transferTypeRG;
      RadioGroup transferTypeRG = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeRG == null) {
        break missingId;
      }

      id = R.id.transferTypeTV;
      HeaderTextView transferTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeTV == null) {
        break missingId;
      }

      return new TransferTypeLayoutBinding((LinearLayout) rootView, exportRB, importRB,
          transferTypeEL, transferTypeIV, transferTypeLL, transferTypeLayout, transferTypeRG,
          transferTypeTV);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/transferTypeRG,
    // so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
