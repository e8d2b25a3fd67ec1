/*
 * Binds the transfer_export_type resource to typed fields: the root, a radio group with two radio
 * buttons, an expandable container, an image, a nested linear layout and a header text view. The
 * inflate overloads create the tree and hand it to bind, which finds seven descendants by id,
 * casts the root, and passes everything to the private constructor. Instances exist only through
 * bind, and every public field is final, so a binding always points at the views it was built
 * from. A missing id stops binding with a NullPointerException that names the resource.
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

public final class TransferExportTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout exportTypeEL;

  @NonNull
  public final ImageView exportTypeIV;

  @NonNull
  public final LinearLayout exportTypeLL;

  /**
   * The same object as rootView, because bind assigns it from the root cast instead of a lookup.
   */
  @NonNull
  public final LinearLayout exportTypeLayout;

  @NonNull
  public final RadioGroup exportTypeRG;

  /**
   * bind finds both radio buttons from the root independently of exportTypeRG. Nothing here checks
   * that they are children of that group.
   */
  @NonNull
  public final OptionRadioButton exportTypeReImportRB;

  @NonNull
  public final OptionRadioButton exportTypeReaderFriendlyRB;

  @NonNull
  public final HeaderTextView exportTypeTV;

  private TransferExportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout exportTypeEL, @NonNull ImageView exportTypeIV,
      @NonNull LinearLayout exportTypeLL, @NonNull LinearLayout exportTypeLayout,
      @NonNull RadioGroup exportTypeRG, @NonNull OptionRadioButton exportTypeReImportRB,
      @NonNull OptionRadioButton exportTypeReaderFriendlyRB,
      @NonNull HeaderTextView exportTypeTV) {
    this.rootView = rootView;
    this.exportTypeEL = exportTypeEL;
    this.exportTypeIV = exportTypeIV;
    this.exportTypeLL = exportTypeLL;
    this.exportTypeLayout = exportTypeLayout;
    this.exportTypeRG = exportTypeRG;
    this.exportTypeReImportRB = exportTypeReImportRB;
    this.exportTypeReaderFriendlyRB = exportTypeReaderFriendlyRB;
    this.exportTypeTV = exportTypeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferExportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferExportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the explicit addView below. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.transfer_export_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferExportTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id set to the view just searched for. With seven
    // lookups in fixed order, the first absent id wins: if exportTypeIV and exportTypeTV are both
    // missing, exportTypeIV is reported.
    missingId: {
      id = R.id.exportTypeEL;
      ExpandableLayout exportTypeEL = ViewBindings.findChildViewById(rootView, id);
      if (exportTypeEL == null) {
        break missingId;
      }

      id = R.id.exportTypeIV;
      ImageView exportTypeIV = ViewBindings.findChildViewById(rootView, id);
      if (exportTypeIV == null) {
        break missingId;
      }

      id = R.id.exportTypeLL;
      LinearLayout exportTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (exportTypeLL == null) {
        break missingId;
      }

      // The root is cast here and cast again in the return, and both casts yield the same
      // reference.
      LinearLayout exportTypeLayout = (LinearLayout) rootView;

      id = R.id.exportTypeRG;
      RadioGroup exportTypeRG = ViewBindings.findChildViewById(rootView, id);
      if (exportTypeRG == null) {
        break missingId;
      }

      id = R.id.exportTypeReImportRB;
      OptionRadioButton exportTypeReImportRB = ViewBindings.findChildViewById(rootView, id);
      if (exportTypeReImportRB == null) {
        break missingId;
      }

      id = R.id.exportTypeReaderFriendlyRB;
      OptionRadioButton exportTypeReaderFriendlyRB = ViewBindings.findChildViewById(rootView, id);
      if (exportTypeReaderFriendlyRB == null) {
        break missingId;
      }

      // This is the final check. Passing it means all seven descendants exist, and the constructor
      // gets non-null views for every @NonNull parameter.
      id = R.id.exportTypeTV;
      HeaderTextView exportTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (exportTypeTV == null) {
        break missingId;
      }

      return new TransferExportTypeBinding((LinearLayout) rootView, exportTypeEL, exportTypeIV,
          exportTypeLL, exportTypeLayout, exportTypeRG, exportTypeReImportRB,
          exportTypeReaderFriendlyRB, exportTypeTV);
    }
    // getResourceName gives the qualified name, for example
    // com.miravex.gino.offlinenotepad:id/exportTypeRG, which makes the message name the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
