/*
 * Binds the transfer_import_select_notes resource to typed fields: a recycler view, a checkbox, an
 * expandable container, an image, several linear layouts, option and header text views, and a
 * description text view. Both inflate overloads create the tree and call bind, which runs thirteen
 * id lookups plus one cast of the root. It passes fourteen public views and the root to the
 * private constructor. bind only locates views; it sets no adapter, listener or state on them. If
 * any lookup returns null, binding stops with a NullPointerException naming the first missing
 * resource.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class TransferImportSelectNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout importFormattedItemsLL;

  /**
   * Found by id and stored as is. No adapter or layout manager is assigned here, so those must be
   * set before the list can show items.
   */
  @NonNull
  public final RecyclerView importNotesRV;

  @NonNull
  public final LinearLayout importReaderFriendlyLL;

  @NonNull
  public final OptionCheckbox importSelectAllCB;

  @NonNull
  public final ExpandableLayout importSelectNotesEL;

  @NonNull
  public final ImageView importSelectNotesIV;

  @NonNull
  public final LinearLayout importSelectNotesLL;

  /**
   * An alias of rootView, taken from the root cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout importSelectNotesLayout;

  @NonNull
  public final HeaderTextView importSelectNotesTV;

  /**
   * R.id constants are shared across the app, so this is the same id value used by itemLL in the
   * select item layout. It is looked up only within this root.
   */
  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final OptionTextView readerFriendlyTV;

  @NonNull
  public final LinearLayout selectAllNotesLL;

  @NonNull
  public final OptionTextView textFileContentsTV;

  /**
   * Uses the same id constant as titleTV in the select item layout, but here the layout supplies a
   * DescriptionTextView. The field type follows this layout, not the id.
   */
  @NonNull
  public final DescriptionTextView titleTV;

  private TransferImportSelectNotesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout importFormattedItemsLL, @NonNull RecyclerView importNotesRV,
      @NonNull LinearLayout importReaderFriendlyLL, @NonNull OptionCheckbox importSelectAllCB,
      @NonNull ExpandableLayout importSelectNotesEL, @NonNull ImageView importSelectNotesIV,
      @NonNull LinearLayout importSelectNotesLL, @NonNull LinearLayout importSelectNotesLayout,
      @NonNull HeaderTextView importSelectNotesTV, @NonNull LinearLayout itemLL,
      @NonNull OptionTextView readerFriendlyTV, @NonNull LinearLayout selectAllNotesLL,
      @NonNull OptionTextView textFileContentsTV, @NonNull DescriptionTextView titleTV) {
    this.rootView = rootView;
    this.importFormattedItemsLL = importFormattedItemsLL;
    this.importNotesRV = importNotesRV;
    this.importReaderFriendlyLL = importReaderFriendlyLL;
    this.importSelectAllCB = importSelectAllCB;
    this.importSelectNotesEL = importSelectNotesEL;
    this.importSelectNotesIV = importSelectNotesIV;
    this.importSelectNotesLL = importSelectNotesLL;
    this.importSelectNotesLayout = importSelectNotesLayout;
    this.importSelectNotesTV = importSelectNotesTV;
    this.itemLL = itemLL;
    this.readerFriendlyTV = readerFriendlyTV;
    this.selectAllNotesLL = selectAllNotesLL;
    this.textFileContentsTV = textFileContentsTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferImportSelectNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferImportSelectNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the inflater from attaching, so the root is always attached, if at
    // all, by the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.transfer_import_select_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferImportSelectNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirteen lookups run in the order written, and the first null breaks to the throw with id
    // still set to that view. For example, if importNotesRV and titleTV are both missing, the
    // message names importNotesRV, because the titleTV lookup is never reached.
    missingId: {
      id = R.id.importFormattedItemsLL;
      LinearLayout importFormattedItemsLL = ViewBindings.findChildViewById(rootView, id);
      if (importFormattedItemsLL == null) {
        break missingId;
      }

      id = R.id.importNotesRV;
      RecyclerView importNotesRV = ViewBindings.findChildViewById(rootView, id);
      if (importNotesRV == null) {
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

      // This cast comes after seven successful lookups. A non-LinearLayout root therefore throws
      // ClassCastException only once those views exist, and before the remaining six are searched.
      LinearLayout importSelectNotesLayout = (LinearLayout) rootView;

      id = R.id.importSelectNotesTV;
      HeaderTextView importSelectNotesTV = ViewBindings.findChildViewById(rootView, id);
      if (importSelectNotesTV == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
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

      // findChildViewById returns the first matching descendant. If this layout nested two views
      // with this id, the first one found would be bound.
      id = R.id.titleTV;
      DescriptionTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // This runs only after every lookup passed, so all fourteen public fields are non-null, with
      // importSelectNotesLayout and rootView referring to the same view.
      return new TransferImportSelectNotesBinding((LinearLayout) rootView, importFormattedItemsLL,
          importNotesRV, importReaderFriendlyLL, importSelectAllCB, importSelectNotesEL,
          importSelectNotesIV, importSelectNotesLL, importSelectNotesLayout, importSelectNotesTV,
          itemLL, readerFriendlyTV, selectAllNotesLL, textFileContentsTV, titleTV);
    }
    // getResourceName expands id into its package-qualified name, for example
    // com.miravex.gino.offlinenotepad:id/importSelectAllCB, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
