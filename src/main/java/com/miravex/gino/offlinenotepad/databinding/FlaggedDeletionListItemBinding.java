/*
 * Binds the views of one row in the flagged-for-deletion list: a root and nested linear layouts, a
 * selection checkbox, a title and a text view for time left. It matches the export list row, with
 * timeLeftTV where that row has a folder item count. Both inflate overloads end in bind, which
 * uses the root as baseLL and resolves the other five views by ID. It throws a
 * NullPointerException naming the first ID it misses.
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
import com.miravex.gino.offlinenotepad.ui.views.AboutTextView;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;

public final class FlaggedDeletionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never looked up by ID: it is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final LinearLayout noteLL;

  @NonNull
  public final OptionCheckbox selectCB;

  @NonNull
  public final AboutTextView timeLeftTV;

  @NonNull
  public final DescriptionTextView titleTV;

  private FlaggedDeletionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLL, @NonNull LinearLayout itemLL, @NonNull LinearLayout noteLL,
      @NonNull OptionCheckbox selectCB, @NonNull AboutTextView timeLeftTV,
      @NonNull DescriptionTextView titleTV) {
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.itemLL = itemLL;
    this.noteLL = noteLL;
    this.selectCB = selectCB;
    this.timeLeftTV = timeLeftTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlaggedDeletionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, never attached, and the root is left without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlaggedDeletionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flagged_deletion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlaggedDeletionListItemBinding bind(@NonNull View rootView) {
    // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException before
    // any child lookup.
    LinearLayout baseLL = (LinearLayout) rootView;

    int id;
    // Checks run itemLL, noteLL, selectCB, timeLeftTV, titleTV, and the first null breaks out with
    // id naming that view. For example, a layout lacking timeLeftTV yields an error naming
    // timeLeftTV even if titleTV is also absent.
    missingId: {
      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.noteLL;
      LinearLayout noteLL = ViewBindings.findChildViewById(rootView, id);
      if (noteLL == null) {
        break missingId;
      }

      id = R.id.selectCB;
      OptionCheckbox selectCB = ViewBindings.findChildViewById(rootView, id);
      if (selectCB == null) {
        break missingId;
      }

      id = R.id.timeLeftTV;
      AboutTextView timeLeftTV = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      DescriptionTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new FlaggedDeletionListItemBinding((LinearLayout) rootView, baseLL, itemLL, noteLL,
          selectCB, timeLeftTV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
