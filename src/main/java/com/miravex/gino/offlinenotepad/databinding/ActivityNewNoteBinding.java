/*
 * Wraps the activity_new_note layout in an object whose public final fields are typed references
 * to 27 of its child views, so callers use the fields instead of findViewById. Both inflate
 * overloads build the view tree from the layout and hand its root to bind; bind can also be called
 * on a tree inflated elsewhere. bind looks up each id in ascending order of id name and calls the
 * private constructor only if every lookup succeeds; otherwise it throws NullPointerException
 * naming the first missing id. Every instance therefore holds non-null views, and getRoot returns
 * the root that bind was given.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.ListItemEditText;

/**
 * Instances never re-query the tree: each field is final and fixed at construction, so views added
 * or replaced later under the same ids are not picked up.
 */
public final class ActivityNewNoteBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; its ConstraintLayout type comes from the cast in bind,
   * which fails with ClassCastException if the layout root is of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field matches one id's name. The generic result of findChildViewById is cast to
   * the field's type on assignment, so a view of another class under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView clearSearchIV;

  @NonNull
  public final ImageView closeSearchIV;

  @NonNull
  public final LinearLayout copyLL;

  @NonNull
  public final LinearLayout dateTimeLL;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView finishIV;

  @NonNull
  public final ListItemEditText noteBodyET;

  @NonNull
  public final ScrollView noteBodySV;

  @NonNull
  public final LinearLayout revisionsLL;

  @NonNull
  public final LinearLayout searchControlsLL;

  @NonNull
  public final HeaderTextView searchCounterTV;

  @NonNull
  public final ListItemEditText searchET;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final ImageView searchNextIV;

  @NonNull
  public final ImageView searchPreviousIV;

  @NonNull
  public final LinearLayout searchToolLL;

  @NonNull
  public final LinearLayout shareLL;

  @NonNull
  public final LinearLayout tapToEditLL;

  @NonNull
  public final ListItemEditText titleET;

  @NonNull
  public final LinearLayout titleLL;

  @NonNull
  public final DescriptionTextView toolDescriptionTV;

  @NonNull
  public final LinearLayout toolTipLL;

  @NonNull
  public final HeaderTextView toolTitleTV;

  @NonNull
  public final View toolsDividerView;

  @NonNull
  public final ImageView toolsIV;

  @NonNull
  public final HorizontalScrollView toolsSV;

  @NonNull
  public final LinearLayout wordCountLL;

  private ActivityNewNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearchIV, @NonNull ImageView closeSearchIV,
      @NonNull LinearLayout copyLL, @NonNull LinearLayout dateTimeLL, @NonNull View dividerView,
      @NonNull ImageView finishIV, @NonNull ListItemEditText noteBodyET,
      @NonNull ScrollView noteBodySV, @NonNull LinearLayout revisionsLL,
      @NonNull LinearLayout searchControlsLL, @NonNull HeaderTextView searchCounterTV,
      @NonNull ListItemEditText searchET, @NonNull LinearLayout searchLL,
      @NonNull ImageView searchNextIV, @NonNull ImageView searchPreviousIV,
      @NonNull LinearLayout searchToolLL, @NonNull LinearLayout shareLL,
      @NonNull LinearLayout tapToEditLL, @NonNull ListItemEditText titleET,
      @NonNull LinearLayout titleLL, @NonNull DescriptionTextView toolDescriptionTV,
      @NonNull LinearLayout toolTipLL, @NonNull HeaderTextView toolTitleTV,
      @NonNull View toolsDividerView, @NonNull ImageView toolsIV,
      @NonNull HorizontalScrollView toolsSV, @NonNull LinearLayout wordCountLL) {
    this.rootView = rootView;
    this.clearSearchIV = clearSearchIV;
    this.closeSearchIV = closeSearchIV;
    this.copyLL = copyLL;
    this.dateTimeLL = dateTimeLL;
    this.dividerView = dividerView;
    this.finishIV = finishIV;
    this.noteBodyET = noteBodyET;
    this.noteBodySV = noteBodySV;
    this.revisionsLL = revisionsLL;
    this.searchControlsLL = searchControlsLL;
    this.searchCounterTV = searchCounterTV;
    this.searchET = searchET;
    this.searchLL = searchLL;
    this.searchNextIV = searchNextIV;
    this.searchPreviousIV = searchPreviousIV;
    this.searchToolLL = searchToolLL;
    this.shareLL = shareLL;
    this.tapToEditLL = tapToEditLL;
    this.titleET = titleET;
    this.titleLL = titleLL;
    this.toolDescriptionTV = toolDescriptionTV;
    this.toolTipLL = toolTipLL;
    this.toolTitleTV = toolTitleTV;
    this.toolsDividerView = toolsDividerView;
    this.toolsIV = toolsIV;
    this.toolsSV = toolsSV;
    this.wordCountLL = wordCountLL;
  }

  /**
   * Returns the view bind received, which for either inflate overload is the freshly inflated
   * layout root, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater creates no
   * LayoutParams for the root, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityNewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater builds LayoutParams for the root from its layout_
    // attributes; attachToRoot stays false so the call returns the layout root itself, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_new_note, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException, so that combination needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound even when attached, so a missing view is reported after the tree has
    // already been added to parent, and it stays there.
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and their descendants, not rootView
   * itself, so every id below must belong to a view under the root.
   */
  @NonNull
  public static ActivityNewNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: with titleET and wordCountLL both absent, the 18 earlier lookups succeed, the
    // titleET lookup returns null, and the break leaves id equal to R.id.titleET, so only titleET
    // is named in the exception.
    missingId: {
      // id is set before each lookup rather than after, so that at any break it already holds the
      // id that just failed.
      id = R.id.clearSearchIV;
      ImageView clearSearchIV = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIV == null) {
        break missingId;
      }

      id = R.id.closeSearchIV;
      ImageView closeSearchIV = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchIV == null) {
        break missingId;
      }

      id = R.id.copyLL;
      LinearLayout copyLL = ViewBindings.findChildViewById(rootView, id);
      if (copyLL == null) {
        break missingId;
      }

      id = R.id.dateTimeLL;
      LinearLayout dateTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLL == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.finishIV;
      ImageView finishIV = ViewBindings.findChildViewById(rootView, id);
      if (finishIV == null) {
        break missingId;
      }

      id = R.id.noteBodyET;
      ListItemEditText noteBodyET = ViewBindings.findChildViewById(rootView, id);
      if (noteBodyET == null) {
        break missingId;
      }

      id = R.id.noteBodySV;
      ScrollView noteBodySV = ViewBindings.findChildViewById(rootView, id);
      if (noteBodySV == null) {
        break missingId;
      }

      id = R.id.revisionsLL;
      LinearLayout revisionsLL = ViewBindings.findChildViewById(rootView, id);
      if (revisionsLL == null) {
        break missingId;
      }

      id = R.id.searchControlsLL;
      LinearLayout searchControlsLL = ViewBindings.findChildViewById(rootView, id);
      if (searchControlsLL == null) {
        break missingId;
      }

      id = R.id.searchCounterTV;
      HeaderTextView searchCounterTV = ViewBindings.findChildViewById(rootView, id);
      if (searchCounterTV == null) {
        break missingId;
      }

      id = R.id.searchET;
      ListItemEditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.searchNextIV;
      ImageView searchNextIV = ViewBindings.findChildViewById(rootView, id);
      if (searchNextIV == null) {
        break missingId;
      }

      id = R.id.searchPreviousIV;
      ImageView searchPreviousIV = ViewBindings.findChildViewById(rootView, id);
      if (searchPreviousIV == null) {
        break missingId;
      }

      id = R.id.searchToolLL;
      LinearLayout searchToolLL = ViewBindings.findChildViewById(rootView, id);
      if (searchToolLL == null) {
        break missingId;
      }

      id = R.id.shareLL;
      LinearLayout shareLL = ViewBindings.findChildViewById(rootView, id);
      if (shareLL == null) {
        break missingId;
      }

      id = R.id.tapToEditLL;
      LinearLayout tapToEditLL = ViewBindings.findChildViewById(rootView, id);
      if (tapToEditLL == null) {
        break missingId;
      }

      id = R.id.titleET;
      ListItemEditText titleET = ViewBindings.findChildViewById(rootView, id);
      if (titleET == null) {
        break missingId;
      }

      id = R.id.titleLL;
      LinearLayout titleLL = ViewBindings.findChildViewById(rootView, id);
      if (titleLL == null) {
        break missingId;
      }

      id = R.id.toolDescriptionTV;
      DescriptionTextView toolDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (toolDescriptionTV == null) {
        break missingId;
      }

      id = R.id.toolTipLL;
      LinearLayout toolTipLL = ViewBindings.findChildViewById(rootView, id);
      if (toolTipLL == null) {
        break missingId;
      }

      id = R.id.toolTitleTV;
      HeaderTextView toolTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (toolTitleTV == null) {
        break missingId;
      }

      id = R.id.toolsDividerView;
      View toolsDividerView = ViewBindings.findChildViewById(rootView, id);
      if (toolsDividerView == null) {
        break missingId;
      }

      id = R.id.toolsIV;
      ImageView toolsIV = ViewBindings.findChildViewById(rootView, id);
      if (toolsIV == null) {
        break missingId;
      }

      id = R.id.toolsSV;
      HorizontalScrollView toolsSV = ViewBindings.findChildViewById(rootView, id);
      if (toolsSV == null) {
        break missingId;
      }

      id = R.id.wordCountLL;
      LinearLayout wordCountLL = ViewBindings.findChildViewById(rootView, id);
      if (wordCountLL == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned views; the root cast happens here, after the
      // checks, so a missing view is reported before a wrong root type.
      return new ActivityNewNoteBinding((ConstraintLayout) rootView, clearSearchIV, closeSearchIV,
          copyLL, dateTimeLL, dividerView, finishIV, noteBodyET, noteBodySV, revisionsLL,
          searchControlsLL, searchCounterTV, searchET, searchLL, searchNextIV, searchPreviousIV,
          searchToolLL, shareLL, tapToEditLL, titleET, titleLL, toolDescriptionTV, toolTipLL,
          toolTitleTV, toolsDividerView, toolsIV, toolsSV, wordCountLL);
    }
    // id always holds an R.id value, so this resolves to a full name such as
    // "com.miravex.gino.offlinenotepad:id/wordCountLL".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; getResourceName turns the
    // numeric id into a readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
