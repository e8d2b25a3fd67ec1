/*
 * Binds the backup-scheduling layout to typed fields in one immutable object. Both inflate
 * overloads build the view tree from R.layout.fragment_backup_scheduling and pass it to bind. bind
 * looks up four required descendants by ID and stores them with the root. The root must be a
 * LinearLayout because bind casts it for both rootView and baseLL, so those two fields always hold
 * the same object. If a descendant is missing, bind throws a NullPointerException naming that ID.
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
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

public final class FragmentBackupSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionTextView backupFrequencyTV;

  @NonNull
  public final LinearLayout backupScheduleLL;

  @NonNull
  public final LinearLayout baseLL;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OptionTextView latestScheduledBackupInformationTV;

  private FragmentBackupSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull OptionTextView backupFrequencyTV, @NonNull LinearLayout backupScheduleLL,
      @NonNull LinearLayout baseLL, @NonNull View dividerView,
      @NonNull OptionTextView latestScheduledBackupInformationTV) {
    this.rootView = rootView;
    this.backupFrequencyTV = backupFrequencyTV;
    this.backupScheduleLL = backupScheduleLL;
    this.baseLL = baseLL;
    this.dividerView = dividerView;
    this.latestScheduledBackupInformationTV = latestScheduledBackupInformationTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false for attach, so the addView below is the only way the view gets
    // attached. Passing parent still lets the inflater build layout params from it. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_backup_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupSchedulingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first ID
    // not found. IDs after that one are never checked.
    missingId: {
      id = R.id.backupFrequencyTV;
      OptionTextView backupFrequencyTV = ViewBindings.findChildViewById(rootView, id);
      if (backupFrequencyTV == null) {
        break missingId;
      }

      id = R.id.backupScheduleLL;
      LinearLayout backupScheduleLL = ViewBindings.findChildViewById(rootView, id);
      if (backupScheduleLL == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as baseLL, and a root of another type fails
      // this cast with a ClassCastException.
      LinearLayout baseLL = (LinearLayout) rootView;

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.latestScheduledBackupInformationTV;
      OptionTextView latestScheduledBackupInformationTV = ViewBindings.findChildViewById(rootView, id);
      if (latestScheduledBackupInformationTV == null) {
        break missingId;
      }

      return new FragmentBackupSchedulingBinding((LinearLayout) rootView, backupFrequencyTV,
          backupScheduleLL, baseLL, dividerView, latestScheduledBackupInformationTV);
    }
    // Example: if backupFrequencyTV exists but backupScheduleLL does not, id is
    // R.id.backupScheduleLL. The message then ends with that ID's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
