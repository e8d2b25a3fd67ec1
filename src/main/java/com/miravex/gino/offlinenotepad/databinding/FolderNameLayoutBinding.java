/*
 * Wraps folder_name_layout, whose whole content is a single DescriptionTextView, so the root and
 * folderNameTV are one and the same view.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;

public final class FolderNameLayoutBinding implements ViewBinding {
  @NonNull
  private final DescriptionTextView rootView;

  @NonNull
  public final DescriptionTextView folderNameTV;

  private FolderNameLayoutBinding(@NonNull DescriptionTextView rootView,
      @NonNull DescriptionTextView folderNameTV) {
    this.rootView = rootView;
    this.folderNameTV = folderNameTV;
  }

  @Override
  @NonNull
  public DescriptionTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folder_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderNameLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard on the argument. A null
    // rootView throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast twice to fill both fields, and a root of any other type throws
    // ClassCastException here.
    DescriptionTextView folderNameTV = (DescriptionTextView) rootView;
    return new FolderNameLayoutBinding((DescriptionTextView) rootView, folderNameTV);
  }
}
