/*
 * Binds the note history dialog layout to typed fields: a scrolling note body, time and revision
 * labels, navigation and delete icons, and a replace button. Both inflate overloads inflate
 * R.layout.note_history_dialog_layout and pass its root to bind. bind first casts the root, then
 * resolves fifteen child ids one by one. A missing id ends the lookups early and is reported as a
 * NullPointerException naming that id. The root must be a LinearLayout; it is stored both as
 * rootView and as baseLL.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.ListItemTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionButton;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

public final class NoteHistoryDialogLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same LinearLayout instance as baseLL.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout baseLL;

    @NonNull
    public final LinearLayout controlsLL;

    @NonNull
    public final ImageView deleteItemIV;

    /**
     * Typed as a plain View, so only View methods can be used on it without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView finalIV;

    @NonNull
    public final ImageView nextIV;

    @NonNull
    public final ScrollView noteBodySV;

    @NonNull
    public final OptionTextView noteBodyTV;

    @NonNull
    public final ListItemTextView noteRevisionsCountTV;

    @NonNull
    public final ListItemTextView noteRevisionsTV;

    @NonNull
    public final LinearLayout noteTimeLL;

    @NonNull
    public final OptionTextView noteTimeTV;

    @NonNull
    public final ImageView previousIV;

    @NonNull
    public final OptionButton replaceNoteButton;

    @NonNull
    public final ImageView startIV;

    @NonNull
    public final ConstraintLayout titleCS;

    /**
     * Fields are assigned in parameter order. Swapping two arguments of the same type, such as two
     * of the ImageViews, would still compile but would bind the wrong view.
     */
    private NoteHistoryDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout baseLL, @NonNull LinearLayout controlsLL,
            @NonNull ImageView deleteItemIV, @NonNull View dividerView, @NonNull ImageView finalIV,
            @NonNull ImageView nextIV, @NonNull ScrollView noteBodySV,
            @NonNull OptionTextView noteBodyTV, @NonNull ListItemTextView noteRevisionsCountTV,
            @NonNull ListItemTextView noteRevisionsTV, @NonNull LinearLayout noteTimeLL,
            @NonNull OptionTextView noteTimeTV, @NonNull ImageView previousIV,
            @NonNull OptionButton replaceNoteButton, @NonNull ImageView startIV,
            @NonNull ConstraintLayout titleCS) {
        this.rootView = rootView;
        this.baseLL = baseLL;
        this.controlsLL = controlsLL;
        this.deleteItemIV = deleteItemIV;
        this.dividerView = dividerView;
        this.finalIV = finalIV;
        this.nextIV = nextIV;
        this.noteBodySV = noteBodySV;
        this.noteBodyTV = noteBodyTV;
        this.noteRevisionsCountTV = noteRevisionsCountTV;
        this.noteRevisionsTV = noteRevisionsTV;
        this.noteTimeLL = noteTimeLL;
        this.noteTimeTV = noteTimeTV;
        this.previousIV = previousIV;
        this.replaceNoteButton = replaceNoteButton;
        this.startIV = startIV;
        this.titleCS = titleCS;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoteHistoryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoteHistoryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here. Attaching is left to addView below, so the
        // view passed to bind is always the layout root and never the parent.
        View root = inflater.inflate(R.layout.note_history_dialog_layout, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child. A null parent with attachToParent true
            // fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a view inflated elsewhere from the same layout. All fifteen ids must be found
     * under it, or the call throws instead of returning.
     */
    @NonNull
    public static NoteHistoryDialogLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A break from this block reaches the throw below. Returning from inside it is the only
        // way to build a binding.
        missingId: {
            // Cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any id check. id is not yet assigned at this point.
            LinearLayout baseLL = (LinearLayout) rootView;

            id = R.id.controlsLL;
            // findChildViewById is generic, so if the found view has a different class than the
            // variable, this assignment throws ClassCastException rather than the missing-id
            // exception.
            LinearLayout controlsLL = ViewBindings.findChildViewById(rootView, id);
            if (controlsLL == null) {
                break missingId;
            }

            id = R.id.deleteItemIV;
            ImageView deleteItemIV = ViewBindings.findChildViewById(rootView, id);
            if (deleteItemIV == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.finalIV;
            ImageView finalIV = ViewBindings.findChildViewById(rootView, id);
            if (finalIV == null) {
                break missingId;
            }

            id = R.id.nextIV;
            ImageView nextIV = ViewBindings.findChildViewById(rootView, id);
            if (nextIV == null) {
                break missingId;
            }

            id = R.id.noteBodySV;
            ScrollView noteBodySV = ViewBindings.findChildViewById(rootView, id);
            if (noteBodySV == null) {
                break missingId;
            }

            id = R.id.noteBodyTV;
            OptionTextView noteBodyTV = ViewBindings.findChildViewById(rootView, id);
            if (noteBodyTV == null) {
                break missingId;
            }

            id = R.id.noteRevisionsCountTV;
            ListItemTextView noteRevisionsCountTV = ViewBindings.findChildViewById(rootView, id);
            if (noteRevisionsCountTV == null) {
                break missingId;
            }

            id = R.id.noteRevisionsTV;
            ListItemTextView noteRevisionsTV = ViewBindings.findChildViewById(rootView, id);
            if (noteRevisionsTV == null) {
                break missingId;
            }

            id = R.id.noteTimeLL;
            LinearLayout noteTimeLL = ViewBindings.findChildViewById(rootView, id);
            if (noteTimeLL == null) {
                break missingId;
            }

            id = R.id.noteTimeTV;
            OptionTextView noteTimeTV = ViewBindings.findChildViewById(rootView, id);
            if (noteTimeTV == null) {
                break missingId;
            }

            id = R.id.previousIV;
            ImageView previousIV = ViewBindings.findChildViewById(rootView, id);
            if (previousIV == null) {
                break missingId;
            }

            id = R.id.replaceNoteButton;
            OptionButton replaceNoteButton = ViewBindings.findChildViewById(rootView, id);
            if (replaceNoteButton == null) {
                break missingId;
            }

            id = R.id.startIV;
            ImageView startIV = ViewBindings.findChildViewById(rootView, id);
            if (startIV == null) {
                break missingId;
            }

            id = R.id.titleCS;
            ConstraintLayout titleCS = ViewBindings.findChildViewById(rootView, id);
            if (titleCS == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The first two arguments are the same
            // object.
            return new NoteHistoryDialogLayoutBinding((LinearLayout) rootView, baseLL, controlsLL,
                    deleteItemIV, dividerView, finalIV, nextIV, noteBodySV, noteBodyTV,
                    noteRevisionsCountTV, noteRevisionsTV, noteTimeLL, noteTimeTV, previousIV,
                    replaceNoteButton, startIV, titleCS);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view case surfaces as a NullPointerException even though nothing was
        // dereferenced, so callers that catch by type should expect it for a layout that does not
        // match this binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
