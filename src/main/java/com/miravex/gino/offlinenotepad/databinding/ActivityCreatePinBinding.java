/*
 * Binds the pin-creation layout to sixteen public view fields plus the root. inflate builds the
 * tree without attaching, adds it to the parent only when asked, then calls bind. bind takes the
 * root itself as baseCS and looks up fifteen children by id in a fixed order; the first one not
 * found ends the lookups and is reported by name in a NullPointerException, so a complete binding
 * always has every field non-null.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.ListItemEditText;
import com.miravex.gino.offlinenotepad.ui.views.OptionRadioButton;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView;

public final class ActivityCreatePinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under its own field name; bind fills it by casting the
   * root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout baseCS;

  @NonNull
  public final ImageButton closeIB;

  @NonNull
  public final OptionTextView continueButton;

  @NonNull
  public final OptionTextView digitInfoTV;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TitleTextView exportNotesTV;

  @NonNull
  public final OptionRadioButton hour1RB;

  @NonNull
  public final OptionRadioButton hour24RB;

  @NonNull
  public final OptionRadioButton hour48RB;

  @NonNull
  public final OptionRadioButton hour6RB;

  @NonNull
  public final OptionRadioButton neverResetRB;

  @NonNull
  public final ListItemEditText passwordET;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final LinearLayout resetTimerLL;

  /**
   * A RadioGroup whose id is checked like every other view; the radio buttons are separate fields
   * found by their own ids.
   */
  @NonNull
  public final RadioGroup timersRG;

  @NonNull
  public final OptionRadioButton weekOneRB;

  private ActivityCreatePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseCS, @NonNull ImageButton closeIB,
      @NonNull OptionTextView continueButton, @NonNull OptionTextView digitInfoTV,
      @NonNull View dividerView, @NonNull TitleTextView exportNotesTV,
      @NonNull OptionRadioButton hour1RB, @NonNull OptionRadioButton hour24RB,
      @NonNull OptionRadioButton hour48RB, @NonNull OptionRadioButton hour6RB,
      @NonNull OptionRadioButton neverResetRB, @NonNull ListItemEditText passwordET,
      @NonNull LinearLayout pinLL, @NonNull LinearLayout resetTimerLL,
      @NonNull RadioGroup timersRG, @NonNull OptionRadioButton weekOneRB) {
    this.rootView = rootView;
    this.baseCS = baseCS;
    this.closeIB = closeIB;
    this.continueButton = continueButton;
    this.digitInfoTV = digitInfoTV;
    this.dividerView = dividerView;
    this.exportNotesTV = exportNotesTV;
    this.hour1RB = hour1RB;
    this.hour24RB = hour24RB;
    this.hour48RB = hour48RB;
    this.hour6RB = hour6RB;
    this.neverResetRB = neverResetRB;
    this.passwordET = passwordET;
    this.pinLL = pinLL;
    this.resetTimerLL = resetTimerLL;
    this.timersRG = timersRG;
    this.weekOneRB = weekOneRB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below, not by the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_create_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePinBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id left at that view's id.
    missingId: {
      // No lookup here, so baseCS can never be the missing view; a root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout baseCS = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss; if both closeIB and weekOneRB are
      // absent, the error names only closeIB.
      id = R.id.closeIB;
      ImageButton closeIB = ViewBindings.findChildViewById(rootView, id);
      if (closeIB == null) {
        break missingId;
      }

      id = R.id.continueButton;
      OptionTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.digitInfoTV;
      OptionTextView digitInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (digitInfoTV == null) {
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

      // The six option buttons from hour1RB to weekOneRB are each required; any one missing fails
      // the whole bind.
      id = R.id.hour1RB;
      OptionRadioButton hour1RB = ViewBindings.findChildViewById(rootView, id);
      if (hour1RB == null) {
        break missingId;
      }

      id = R.id.hour24RB;
      OptionRadioButton hour24RB = ViewBindings.findChildViewById(rootView, id);
      if (hour24RB == null) {
        break missingId;
      }

      id = R.id.hour48RB;
      OptionRadioButton hour48RB = ViewBindings.findChildViewById(rootView, id);
      if (hour48RB == null) {
        break missingId;
      }

      id = R.id.hour6RB;
      OptionRadioButton hour6RB = ViewBindings.findChildViewById(rootView, id);
      if (hour6RB == null) {
        break missingId;
      }

      id = R.id.neverResetRB;
      OptionRadioButton neverResetRB = ViewBindings.findChildViewById(rootView, id);
      if (neverResetRB == null) {
        break missingId;
      }

      // Looked up as the custom ListItemEditText type, so the view with this id must be that
      // class.
      id = R.id.passwordET;
      ListItemEditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.resetTimerLL;
      LinearLayout resetTimerLL = ViewBindings.findChildViewById(rootView, id);
      if (resetTimerLL == null) {
        break missingId;
      }

      id = R.id.timersRG;
      RadioGroup timersRG = ViewBindings.findChildViewById(rootView, id);
      if (timersRG == null) {
        break missingId;
      }

      id = R.id.weekOneRB;
      OptionRadioButton weekOneRB = ViewBindings.findChildViewById(rootView, id);
      if (weekOneRB == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as baseCS.
      return new ActivityCreatePinBinding((ConstraintLayout) rootView, baseCS, closeIB,
          continueButton, digitInfoTV, dividerView, exportNotesTV, hour1RB, hour24RB, hour48RB,
          hour6RB, neverResetRB, passwordET, pinLL, resetTimerLL, timersRG, weekOneRB);
    }
    // Reached only from a break, so id is the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
