/*
 * Holds typed, non-null references to the views of the activity_whats_new layout so callers reach
 * them without repeated lookups. The inflate overloads build the layout and pass its root to bind,
 * and bind can also be called on a hierarchy inflated elsewhere. bind resolves each required child
 * by id and creates the instance only when all are found; otherwise it throws, naming the first
 * missing id.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView;

public final class ActivityWhatsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeIB;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TitleTextView exportNotesTV;

  @NonNull
  public final LinearLayout loadingLL;

  @NonNull
  public final RecyclerView notesRV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityWhatsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeIB, @NonNull View dividerView,
      @NonNull TitleTextView exportNotesTV, @NonNull LinearLayout loadingLL,
      @NonNull RecyclerView notesRV, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.closeIB = closeIB;
    this.dividerView = dividerView;
    this.exportNotesTV = exportNotesTV;
    this.loadingLL = loadingLL;
    this.notesRV = notesRV;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as the layout itself rather than
    // the parent. Here parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_whats_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return and reaches the throw with id still
    // holding the view not found. Example: if closeIB is found and dividerView is absent, id
    // equals R.id.dividerView and the message names it. When several views are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.closeIB;
      ImageButton closeIB = ViewBindings.findChildViewById(rootView, id);
      if (closeIB == null) {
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

      id = R.id.loadingLL;
      LinearLayout loadingLL = ViewBindings.findChildViewById(rootView, id);
      if (loadingLL == null) {
        break missingId;
      }

      id = R.id.notesRV;
      RecyclerView notesRV = ViewBindings.findChildViewById(rootView, id);
      if (notesRV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view error.
      return new ActivityWhatsNewBinding((ConstraintLayout) rootView, closeIB, dividerView,
          exportNotesTV, loadingLL, notesRV, progressBar, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
