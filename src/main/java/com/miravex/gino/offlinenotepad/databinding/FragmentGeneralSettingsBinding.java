/*
 * Binds the general-settings layout to twenty-one public final fields plus the root. The views are
 * several OptionCheckbox options, two RadioGroups and a set of OptionRadioButtons. inflate turns
 * R.layout.fragment_general_settings into a view tree and always hands it to bind. bind casts the
 * root, then looks up each child ID in alphabetical order of field name, stopping at the first
 * absent one. The same field order is used for the constructor parameters and assignments. A
 * returned binding therefore has every field non-null, and getRoot and baseLL give the same
 * LinearLayout.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;
import com.miravex.gino.offlinenotepad.ui.views.OptionRadioButton;

public final class FragmentGeneralSettingsBinding implements ViewBinding {
  /**
   * Same object as baseLL, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final OptionCheckbox creatingListsDisplayProgressAsPercentageCB;

  @NonNull
  public final OptionCheckbox creatingListsDisplayProgressCB;

  /**
   * Bound from R.id.deleteRevisions and typed OptionCheckbox, like the other checkbox fields.
   */
  @NonNull
  public final OptionCheckbox deleteRevisions;

  @NonNull
  public final View dividerView;

  /**
   * Each RadioGroup and each OptionRadioButton is bound on its own. bind checks only that each ID
   * exists, not which group a button sits in.
   */
  @NonNull
  public final RadioGroup itemOrderingRG;

  @NonNull
  public final OptionRadioButton largeTextRB;

  @NonNull
  public final OptionCheckbox makeTitlesWrapLinesCB;

  @NonNull
  public final OptionRadioButton orderAlphabeticallyRB;

  @NonNull
  public final OptionRadioButton orderDraggingRB;

  @NonNull
  public final OptionCheckbox previewItemBodiesCB;

  @NonNull
  public final OptionRadioButton regularTextRB;

  @NonNull
  public final OptionCheckbox saveNoteRevisionsCB;

  @NonNull
  public final OptionCheckbox showFolderIconsCB;

  @NonNull
  public final OptionCheckbox showListIconsCB;

  @NonNull
  public final OptionCheckbox showNoteIconsCB;

  @NonNull
  public final OptionRadioButton smallTextRB;

  /**
   * Found by ID like every other field. Its position among the lookups follows alphabetical field
   * order, not its place on screen.
   */
  @NonNull
  public final RadioGroup textSizeRG;

  @NonNull
  public final OptionRadioButton xLargeTextRB;

  @NonNull
  public final OptionRadioButton xSmallTextRB;

  @NonNull
  public final OptionRadioButton xxLargeTextRB;

  private FragmentGeneralSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLL,
      @NonNull OptionCheckbox creatingListsDisplayProgressAsPercentageCB,
      @NonNull OptionCheckbox creatingListsDisplayProgressCB,
      @NonNull OptionCheckbox deleteRevisions, @NonNull View dividerView,
      @NonNull RadioGroup itemOrderingRG, @NonNull OptionRadioButton largeTextRB,
      @NonNull OptionCheckbox makeTitlesWrapLinesCB,
      @NonNull OptionRadioButton orderAlphabeticallyRB,
      @NonNull OptionRadioButton orderDraggingRB, @NonNull OptionCheckbox previewItemBodiesCB,
      @NonNull OptionRadioButton regularTextRB, @NonNull OptionCheckbox saveNoteRevisionsCB,
      @NonNull OptionCheckbox showFolderIconsCB, @NonNull OptionCheckbox showListIconsCB,
      @NonNull OptionCheckbox showNoteIconsCB, @NonNull OptionRadioButton smallTextRB,
      @NonNull RadioGroup textSizeRG, @NonNull OptionRadioButton xLargeTextRB,
      @NonNull OptionRadioButton xSmallTextRB, @NonNull OptionRadioButton xxLargeTextRB) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.creatingListsDisplayProgressAsPercentageCB = creatingListsDisplayProgressAsPercentageCB;
    this.creatingListsDisplayProgressCB = creatingListsDisplayProgressCB;
    this.deleteRevisions = deleteRevisions;
    this.dividerView = dividerView;
    this.itemOrderingRG = itemOrderingRG;
    this.largeTextRB = largeTextRB;
    this.makeTitlesWrapLinesCB = makeTitlesWrapLinesCB;
    this.orderAlphabeticallyRB = orderAlphabeticallyRB;
    this.orderDraggingRB = orderDraggingRB;
    this.previewItemBodiesCB = previewItemBodiesCB;
    this.regularTextRB = regularTextRB;
    this.saveNoteRevisionsCB = saveNoteRevisionsCB;
    this.showFolderIconsCB = showFolderIconsCB;
    this.showListIconsCB = showListIconsCB;
    this.showNoteIconsCB = showNoteIconsCB;
    this.smallTextRB = smallTextRB;
    this.textSizeRG = textSizeRG;
    this.xLargeTextRB = xLargeTextRB;
    this.xSmallTextRB = xSmallTextRB;
    this.xxLargeTextRB = xxLargeTextRB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does, and only when asked. A true
    // attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the ID
    // being checked, so the message can name it.
    missingId: {
      // The root cast comes first. A root that is not a LinearLayout throws a ClassCastException
      // before any child is checked.
      LinearLayout baseLL = (LinearLayout) rootView;

      id = R.id.creatingListsDisplayProgressAsPercentageCB;
      // Each lookup result is assigned to a specific view type. A view of a different type under
      // the ID gives a ClassCastException rather than the missing-ID message.
      OptionCheckbox creatingListsDisplayProgressAsPercentageCB = ViewBindings.findChildViewById(rootView, id);
      if (creatingListsDisplayProgressAsPercentageCB == null) {
        break missingId;
      }

      id = R.id.creatingListsDisplayProgressCB;
      OptionCheckbox creatingListsDisplayProgressCB = ViewBindings.findChildViewById(rootView, id);
      if (creatingListsDisplayProgressCB == null) {
        break missingId;
      }

      id = R.id.deleteRevisions;
      OptionCheckbox deleteRevisions = ViewBindings.findChildViewById(rootView, id);
      if (deleteRevisions == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.itemOrderingRG;
      RadioGroup itemOrderingRG = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderingRG == null) {
        break missingId;
      }

      id = R.id.largeTextRB;
      OptionRadioButton largeTextRB = ViewBindings.findChildViewById(rootView, id);
      if (largeTextRB == null) {
        break missingId;
      }

      id = R.id.makeTitlesWrapLinesCB;
      OptionCheckbox makeTitlesWrapLinesCB = ViewBindings.findChildViewById(rootView, id);
      if (makeTitlesWrapLinesCB == null) {
        break missingId;
      }

      id = R.id.orderAlphabeticallyRB;
      OptionRadioButton orderAlphabeticallyRB = ViewBindings.findChildViewById(rootView, id);
      if (orderAlphabeticallyRB == null) {
        break missingId;
      }

      id = R.id.orderDraggingRB;
      OptionRadioButton orderDraggingRB = ViewBindings.findChildViewById(rootView, id);
      if (orderDraggingRB == null) {
        break missingId;
      }

      id = R.id.previewItemBodiesCB;
      OptionCheckbox previewItemBodiesCB = ViewBindings.findChildViewById(rootView, id);
      if (previewItemBodiesCB == null) {
        break missingId;
      }

      id = R.id.regularTextRB;
      OptionRadioButton regularTextRB = ViewBindings.findChildViewById(rootView, id);
      if (regularTextRB == null) {
        break missingId;
      }

      id = R.id.saveNoteRevisionsCB;
      OptionCheckbox saveNoteRevisionsCB = ViewBindings.findChildViewById(rootView, id);
      if (saveNoteRevisionsCB == null) {
        break missingId;
      }

      id = R.id.showFolderIconsCB;
      OptionCheckbox showFolderIconsCB = ViewBindings.findChildViewById(rootView, id);
      if (showFolderIconsCB == null) {
        break missingId;
      }

      id = R.id.showListIconsCB;
      OptionCheckbox showListIconsCB = ViewBindings.findChildViewById(rootView, id);
      if (showListIconsCB == null) {
        break missingId;
      }

      id = R.id.showNoteIconsCB;
      OptionCheckbox showNoteIconsCB = ViewBindings.findChildViewById(rootView, id);
      if (showNoteIconsCB == null) {
        break missingId;
      }

      id = R.id.smallTextRB;
      OptionRadioButton smallTextRB = ViewBindings.findChildViewById(rootView, id);
      if (smallTextRB == null) {
        break missingId;
      }

      id = R.id.textSizeRG;
      RadioGroup textSizeRG = ViewBindings.findChildViewById(rootView, id);
      if (textSizeRG == null) {
        break missingId;
      }

      id = R.id.xLargeTextRB;
      OptionRadioButton xLargeTextRB = ViewBindings.findChildViewById(rootView, id);
      if (xLargeTextRB == null) {
        break missingId;
      }

      id = R.id.xSmallTextRB;
      OptionRadioButton xSmallTextRB = ViewBindings.findChildViewById(rootView, id);
      if (xSmallTextRB == null) {
        break missingId;
      }

      id = R.id.xxLargeTextRB;
      OptionRadioButton xxLargeTextRB = ViewBindings.findChildViewById(rootView, id);
      if (xxLargeTextRB == null) {
        break missingId;
      }

      // Most parameters are OptionCheckbox or OptionRadioButton, so reordering them here compiles
      // silently but binds fields to the wrong views. The order must track the constructor's
      // parameter list exactly.
      return new FragmentGeneralSettingsBinding((LinearLayout) rootView, baseLL,
          creatingListsDisplayProgressAsPercentageCB, creatingListsDisplayProgressCB,
          deleteRevisions, dividerView, itemOrderingRG, largeTextRB, makeTitlesWrapLinesCB,
          orderAlphabeticallyRB, orderDraggingRB, previewItemBodiesCB, regularTextRB,
          saveNoteRevisionsCB, showFolderIconsCB, showListIconsCB, showNoteIconsCB, smallTextRB,
          textSizeRG, xLargeTextRB, xSmallTextRB, xxLargeTextRB);
    }
    // Example: if both smallTextRB and xSmallTextRB are absent, only smallTextRB is reported,
    // because its lookup runs first and breaks out before xSmallTextRB is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
