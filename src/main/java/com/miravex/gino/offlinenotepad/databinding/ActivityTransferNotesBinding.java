/*
 * Inflates the activity_transfer_notes layout and looks up each of its child views by id once,
 * keeping them in public final fields so callers can reach views without repeated lookups. Both
 * inflate overloads end in bind, which looks up every id in a fixed order and passes all the found
 * views to the private constructor in a single call. If any lookup returns null, bind stops at
 * that id and throws a NullPointerException naming it, so a partly filled object is never
 * returned. The fields are set once in the constructor and never reassigned, and getRoot returns
 * the same root view that bind received.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;
import com.miravex.gino.offlinenotepad.ui.views.OptionRadioButton;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds one reference per looked-up view plus the layout root, and meets the ViewBinding contract
 * through getRoot. Instances come only from bind, directly or through inflate, because the
 * constructor is private.
 */
public final class ActivityTransferNotesBinding implements ViewBinding {
  /**
   * The root view, kept private and exposed only through getRoot. bind casts the view it receives
   * to ConstraintLayout, so a root of any other type fails with a ClassCastException after all
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null for the object's whole life, because bind calls the
   * constructor only after each lookup has returned a view. Code that uses these fields therefore
   * needs no null checks.
   */
  @NonNull
  public final ImageButton closeIB;

  @NonNull
  public final FrameLayout continueFL;

  @NonNull
  public final OptionTextView continueTV;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OptionTextView errorBannerTV;

  /**
   * One of several matching groups (EL, IV, LL, Layout, TV) for export revisions, export type,
   * import file, import notes and transfer type. Each group's members are looked up separately, so
   * a missing member fails bind on its own id.
   */
  @NonNull
  public final ExpandableLayout exportIncludeRevisionsEL;

  @NonNull
  public final ImageView exportIncludeRevisionsIV;

  @NonNull
  public final LinearLayout exportIncludeRevisionsLL;

  @NonNull
  public final LinearLayout exportIncludeRevisionsLayout;

  @NonNull
  public final HeaderTextView exportIncludeRevisionsTV;

  @NonNull
  public final TitleTextView exportNotesTV;

  @NonNull
  public final OptionRadioButton exportRB;

  @NonNull
  public final ExpandableLayout exportTypeEL;

  @NonNull
  public final ImageView exportTypeIV;

  @NonNull
  public final LinearLayout exportTypeLL;

  @NonNull
  public final LinearLayout exportTypeLayout;

  @NonNull
  public final RadioGroup exportTypeRG;

  @NonNull
  public final OptionRadioButton exportTypeReImportRB;

  @NonNull
  public final OptionRadioButton exportTypeReaderFriendlyRB;

  @NonNull
  public final HeaderTextView exportTypeTV;

  @NonNull
  public final OptionTextView importChooseFileTV;

  @NonNull
  public final LinearLayout importFormattedItemsLL;

  /**
   * Held only as a RecyclerView reference. No adapter or layout manager is set here, so whoever
   * uses the binding must supply them before the list can show items.
   */
  @NonNull
  public final RecyclerView importNotesRV;

  @NonNull
  public final OptionRadioButton importRB;

  @NonNull
  public final LinearLayout importReaderFriendlyLL;

  @NonNull
  public final OptionCheckbox importSelectAllCB;

  @NonNull
  public final ExpandableLayout importSelectFileEL;

  @NonNull
  public final ImageView importSelectFileIV;

  @NonNull
  public final LinearLayout importSelectFileLL;

  @NonNull
  public final LinearLayout importSelectFileLayout;

  @NonNull
  public final HeaderTextView importSelectFileTV;

  @NonNull
  public final ExpandableLayout importSelectNotesEL;

  @NonNull
  public final ImageView importSelectNotesIV;

  @NonNull
  public final LinearLayout importSelectNotesLL;

  @NonNull
  public final LinearLayout importSelectNotesLayout;

  @NonNull
  public final HeaderTextView importSelectNotesTV;

  @NonNull
  public final OptionCheckbox includeNoteRevisionsCB;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final OptionTextView readerFriendlyTV;

  @NonNull
  public final LinearLayout selectAllNotesLL;

  @NonNull
  public final OptionTextView textFileContentsTV;

  @NonNull
  public final DescriptionTextView titleTV;

  @NonNull
  public final ExpandableLayout transferTypeEL;

  @NonNull
  public final ImageView transferTypeIV;

  @NonNull
  public final LinearLayout transferTypeLL;

  @NonNull
  public final LinearLayout transferTypeLayout;

  @NonNull
  public final RadioGroup transferTypeRG;

  @NonNull
  public final HeaderTextView transferTypeTV;

  /**
   * Must be called with the arguments in exactly the order of the call in bind. Many parameters
   * share a type, such as the many LinearLayout and HeaderTextView ones, so swapping two of them
   * would still compile but would silently put views in the wrong fields.
   */
  private ActivityTransferNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeIB, @NonNull FrameLayout continueFL,
      @NonNull OptionTextView continueTV, @NonNull View dividerView,
      @NonNull OptionTextView errorBannerTV, @NonNull ExpandableLayout exportIncludeRevisionsEL,
      @NonNull ImageView exportIncludeRevisionsIV, @NonNull LinearLayout exportIncludeRevisionsLL,
      @NonNull LinearLayout exportIncludeRevisionsLayout,
      @NonNull HeaderTextView exportIncludeRevisionsTV, @NonNull TitleTextView exportNotesTV,
      @NonNull OptionRadioButton exportRB, @NonNull ExpandableLayout exportTypeEL,
      @NonNull ImageView exportTypeIV, @NonNull LinearLayout exportTypeLL,
      @NonNull LinearLayout exportTypeLayout, @NonNull RadioGroup exportTypeRG,
      @NonNull OptionRadioButton exportTypeReImportRB,
      @NonNull OptionRadioButton exportTypeReaderFriendlyRB, @NonNull HeaderTextView exportTypeTV,
      @NonNull OptionTextView importChooseFileTV, @NonNull LinearLayout importFormattedItemsLL,
      @NonNull RecyclerView importNotesRV, @NonNull OptionRadioButton importRB,
      @NonNull LinearLayout importReaderFriendlyLL, @NonNull OptionCheckbox importSelectAllCB,
      @NonNull ExpandableLayout importSelectFileEL, @NonNull ImageView importSelectFileIV,
      @NonNull LinearLayout importSelectFileLL, @NonNull LinearLayout importSelectFileLayout,
      @NonNull HeaderTextView importSelectFileTV, @NonNull ExpandableLayout importSelectNotesEL,
      @NonNull ImageView importSelectNotesIV, @NonNull LinearLayout importSelectNotesLL,
      @NonNull LinearLayout importSelectNotesLayout, @NonNull HeaderTextView importSelectNotesTV,
      @NonNull OptionCheckbox includeNoteRevisionsCB, @NonNull LinearLayout itemLL,
      @NonNull ProgressBar progressBar, @NonNull OptionTextView readerFriendlyTV,
      @NonNull LinearLayout selectAllNotesLL, @NonNull OptionTextView textFileContentsTV,
      @NonNull DescriptionTextView titleTV, @NonNull ExpandableLayout transferTypeEL,
      @NonNull ImageView transferTypeIV, @NonNull LinearLayout transferTypeLL,
      @NonNull LinearLayout transferTypeLayout, @NonNull RadioGroup transferTypeRG,
      @NonNull HeaderTextView transferTypeTV) {
    // Stores each argument in the field of the same name, with no copying or checking. The
    // @NonNull promise rests entirely on bind having filtered out nulls before this call.
    this.rootView = rootView;
    this.closeIB = closeIB;
    this.continueFL = continueFL;
    this.continueTV = continueTV;
    this.dividerView = dividerView;
    this.errorBannerTV = errorBannerTV;
    this.exportIncludeRevisionsEL = exportIncludeRevisionsEL;
    this.exportIncludeRevisionsIV = exportIncludeRevisionsIV;
    this.exportIncludeRevisionsLL = exportIncludeRevisionsLL;
    this.exportIncludeRevisionsLayout = exportIncludeRevisionsLayout;
    this.exportIncludeRevisionsTV = exportIncludeRevisionsTV;
    this.exportNotesTV = exportNotesTV;
    this.exportRB = exportRB;
    this.exportTypeEL = exportTypeEL;
    this.exportTypeIV = exportTypeIV;
    this.exportTypeLL = exportTypeLL;
    this.exportTypeLayout = exportTypeLayout;
    this.exportTypeRG = exportTypeRG;
    this.exportTypeReImportRB = exportTypeReImportRB;
    this.exportTypeReaderFriendlyRB = exportTypeReaderFriendlyRB;
    this.exportTypeTV = exportTypeTV;
    this.importChooseFileTV = importChooseFileTV;
    this.importFormattedItemsLL = importFormattedItemsLL;
    this.importNotesRV = importNotesRV;
    this.importRB = importRB;
    this.importReaderFriendlyLL = importReaderFriendlyLL;
    this.importSelectAllCB = importSelectAllCB;
    this.importSelectFileEL = importSelectFileEL;
    this.importSelectFileIV = importSelectFileIV;
    this.importSelectFileLL = importSelectFileLL;
    this.importSelectFileLayout = importSelectFileLayout;
    this.importSelectFileTV = importSelectFileTV;
    this.importSelectNotesEL = importSelectNotesEL;
    this.importSelectNotesIV = importSelectNotesIV;
    this.importSelectNotesLL = importSelectNotesLL;
    this.importSelectNotesLayout = importSelectNotesLayout;
    this.importSelectNotesTV = importSelectNotesTV;
    this.includeNoteRevisionsCB = includeNoteRevisionsCB;
    this.itemLL = itemLL;
    this.progressBar = progressBar;
    this.readerFriendlyTV = readerFriendlyTV;
    this.selectAllNotesLL = selectAllNotesLL;
    this.textFileContentsTV = textFileContentsTV;
    this.titleTV = titleTV;
    this.transferTypeEL = transferTypeEL;
    this.transferTypeIV = transferTypeIV;
    this.transferTypeLL = transferTypeLL;
    this.transferTypeLayout = transferTypeLayout;
    this.transferTypeRG = transferTypeRG;
    this.transferTypeTV = transferTypeTV;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, not a copy. For an inflate call with
   * attachToParent true, this is the same view that was added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The returned root has no container yet, so the
   * caller must add it to one or set it as the content.
   */
  @NonNull
  public static ActivityTransferNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. This keeps the three-argument overload's null-parent
    // case safe, because addView is never reached when attachToParent is false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds the views. Passing
   * attachToParent true with a null parent throws a NullPointerException at addView, since parent
   * is used without a check in that branch.
   */
  @NonNull
  public static ActivityTransferNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent.
    // bind needs that root to look up the child ids and to cast to ConstraintLayout. A non-null
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_transfer_notes, parent, false);
    // Attaching is done by hand, after inflation, to get the same effect as an attaching inflate
    // while keeping the return value the layout root. The binding is created after the add, so
    // when bind throws, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the inflated tree makes this throw. In that case inflate returns nothing,
    // even when the root was already attached above.
    return bind(root);
  }

  /**
   * Looks up the fixed set of ids under rootView, in declaration order, and builds the binding
   * only when all of them are found. Views found before a failing lookup are discarded. This
   * method works on any view passed in, not only one from inflate, as long as it holds these ids
   * and is a ConstraintLayout.
   */
  @NonNull
  public static ActivityTransferNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block has exactly two exits: the return at its end, or a break out of it. Any
    // break skips the constructor call and reaches the throw below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.closeIB;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view found with the right id but the wrong class throws ClassCastException here instead of
      // returning null, so the missing-id message covers only views that are absent.
      ImageButton closeIB = ViewBindings.findChildViewById(rootView, id);
      if (closeIB == null) {
        // Breaking on the first null means only one missing id is reported per call. For example,
        // if closeIB is found but continueFL is not, id still equals R.id.continueFL and the
        // message names that entry. Lookups after it are not tried.
        break missingId;
      }

      id = R.id.continueFL;
      FrameLayout continueFL = ViewBindings.findChildViewById(rootView, id);
      if (continueFL == null) {
        break missingId;
      }

      id = R.id.continueTV;
      OptionTextView continueTV = ViewBindings.findChildViewById(rootView, id);
      if (continueTV == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Declared as a plain View, so any view class carrying this id passes the lookup without a
      // cast failure.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.errorBannerTV;
      OptionTextView errorBannerTV = ViewBindings.findChildViewById(rootView, id);
      if (errorBannerTV == null) {
        break missingId;
      }

      id = R.id.exportIncludeRevisionsEL;
      ExpandableLayout exportIncludeRevisionsEL = ViewBindings.findChildViewById(rootView, id);
      if (exportIncludeRevisionsEL == null) {
        break missingId;
      }

      id = R.id.exportIncludeRevisionsIV;
      ImageView exportIncludeRevisionsIV = ViewBindings.findChildViewById(rootView, id);
      if (exportIncludeRevisionsIV == null) {
        break missingId;
      }

      id = R.id.exportIncludeRevisionsLL;
      LinearLayout exportIncludeRevisionsLL = ViewBindings.findChildViewById(rootView, id);
      if (exportIncludeRevisionsLL == null) {
        break missingId;
      }

      id = R.id.exportIncludeRevisionsLayout;
      LinearLayout exportIncludeRevisionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportIncludeRevisionsLayout == null) {
        break missingId;
      }

      id = R.id.exportIncludeRevisionsTV;
      HeaderTextView exportIncludeRevisionsTV = ViewBindings.findChildViewById(rootView, id);
      if (exportIncludeRevisionsTV == null) {
        break missingId;
      }

      id = R.id.exportNotesTV;
      TitleTextView exportNotesTV = ViewBindings.findChildViewById(rootView, id);
      if (exportNotesTV == null) {
        break missingId;
      }

      id = R.id.exportRB;
      OptionRadioButton exportRB = ViewBindings.findChildViewById(rootView, id);
      if (exportRB == null) {
        break missingId;
      }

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

      id = R.id.exportTypeLayout;
      LinearLayout exportTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportTypeLayout == null) {
        break missingId;
      }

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

      id = R.id.exportTypeTV;
      HeaderTextView exportTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (exportTypeTV == null) {
        break missingId;
      }

      id = R.id.importChooseFileTV;
      OptionTextView importChooseFileTV = ViewBindings.findChildViewById(rootView, id);
      if (importChooseFileTV == null) {
        break missingId;
      }

      id = R.id.importFormattedItemsLL;
      LinearLayout importFormattedItemsLL = ViewBindings.findChildViewById(rootView, id);
      if (importFormattedItemsLL == null) {
        break missingId;
      }

      // A missing list here fails the whole binding just like any other id. No lookup in this
      // method is optional.
      id = R.id.importNotesRV;
      RecyclerView importNotesRV = ViewBindings.findChildViewById(rootView, id);
      if (importNotesRV == null) {
        break missingId;
      }

      id = R.id.importRB;
      OptionRadioButton importRB = ViewBindings.findChildViewById(rootView, id);
      if (importRB == null) {
        break missingId;
      }

      id = R.id.importReaderFriendlyLL;
      LinearLayout importReaderFriendlyLL = ViewBindings.findChildViewById(rootView, id);
      if (importReaderFriendlyLL == null) {
        break missingId;
      }

      id = R.id.importSelectAllCB;
      OptionCheckbox importSelectAllCB = ViewBindings.findChildViewById(rootView, id);
      if (importSelectAllCB == null) {
        break missingId;
      }

      id = R.id.importSelectFileEL;
      ExpandableLayout importSelectFileEL = ViewBindings.findChildViewById(rootView, id);
      if (importSelectFileEL == null) {
        break missingId;
      }

      id = R.id.importSelectFileIV;
      ImageView importSelectFileIV = ViewBindings.findChildViewById(rootView, id);
      if (importSelectFileIV == null) {
        break missingId;
      }

      id = R.id.importSelectFileLL;
      LinearLayout importSelectFileLL = ViewBindings.findChildViewById(rootView, id);
      if (importSelectFileLL == null) {
        break missingId;
      }

      id = R.id.importSelectFileLayout;
      LinearLayout importSelectFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (importSelectFileLayout == null) {
        break missingId;
      }

      id = R.id.importSelectFileTV;
      HeaderTextView importSelectFileTV = ViewBindings.findChildViewById(rootView, id);
      if (importSelectFileTV == null) {
        break missingId;
      }

      id = R.id.importSelectNotesEL;
      ExpandableLayout importSelectNotesEL = ViewBindings.findChildViewById(rootView, id);
      if (importSelectNotesEL == null) {
        break missingId;
      }

      id = R.id.importSelectNotesIV;
      ImageView importSelectNotesIV = ViewBindings.findChildViewById(rootView, id);
      if (importSelectNotesIV == null) {
        break missingId;
      }

      id = R.id.importSelectNotesLL;
      LinearLayout importSelectNotesLL = ViewBindings.findChildViewById(rootView, id);
      if (importSelectNotesLL == null) {
        break missingId;
      }

      id = R.id.importSelectNotesLayout;
      LinearLayout importSelectNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (importSelectNotesLayout == null) {
        break missingId;
      }

      id = R.id.importSelectNotesTV;
      HeaderTextView importSelectNotesTV = ViewBindings.findChildViewById(rootView, id);
      if (importSelectNotesTV == null) {
        break missingId;
      }

      // The lookup order only decides which id gets reported when several are missing at once.
      // Reordering these blocks changes that message but not which layouts succeed.
      id = R.id.includeNoteRevisionsCB;
      OptionCheckbox includeNoteRevisionsCB = ViewBindings.findChildViewById(rootView, id);
      if (includeNoteRevisionsCB == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.readerFriendlyTV;
      OptionTextView readerFriendlyTV = ViewBindings.findChildViewById(rootView, id);
      if (readerFriendlyTV == null) {
        break missingId;
      }

      id = R.id.selectAllNotesLL;
      LinearLayout selectAllNotesLL = ViewBindings.findChildViewById(rootView, id);
      if (selectAllNotesLL == null) {
        break missingId;
      }

      id = R.id.textFileContentsTV;
      OptionTextView textFileContentsTV = ViewBindings.findChildViewById(rootView, id);
      if (textFileContentsTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      DescriptionTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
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

      id = R.id.transferTypeLayout;
      LinearLayout transferTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeLayout == null) {
        break missingId;
      }

      id = R.id.transferTypeRG;
      RadioGroup transferTypeRG = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeRG == null) {
        break missingId;
      }

      // The last lookup. Reaching past it means every field argument below is non-null.
      id = R.id.transferTypeTV;
      HeaderTextView transferTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeTV == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a wrong root type surfaces as a
      // ClassCastException rather than the missing-view message. The argument list must stay in
      // the same order as the constructor's parameter list.
      return new ActivityTransferNotesBinding((ConstraintLayout) rootView, closeIB, continueFL,
          continueTV, dividerView, errorBannerTV, exportIncludeRevisionsEL, exportIncludeRevisionsIV,
          exportIncludeRevisionsLL, exportIncludeRevisionsLayout, exportIncludeRevisionsTV,
          exportNotesTV, exportRB, exportTypeEL, exportTypeIV, exportTypeLL, exportTypeLayout,
          exportTypeRG, exportTypeReImportRB, exportTypeReaderFriendlyRB, exportTypeTV,
          importChooseFileTV, importFormattedItemsLL, importNotesRV, importRB,
          importReaderFriendlyLL, importSelectAllCB, importSelectFileEL, importSelectFileIV,
          importSelectFileLL, importSelectFileLayout, importSelectFileTV, importSelectNotesEL,
          importSelectNotesIV, importSelectNotesLL, importSelectNotesLayout, importSelectNotesTV,
          includeNoteRevisionsCB, itemLL, progressBar, readerFriendlyTV, selectAllNotesLL,
          textFileContentsTV, titleTV, transferTypeEL, transferTypeIV, transferTypeLL,
          transferTypeLayout, transferTypeRG, transferTypeTV);
    }
    // Reached only through a break, and id is always set before each break. getResourceName turns
    // the numeric id into its full resource name in package:type/entry form, for example one
    // ending in id/continueFL, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used here, so code that catches the failure sees an unchecked
    // exception whose message ends with the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
