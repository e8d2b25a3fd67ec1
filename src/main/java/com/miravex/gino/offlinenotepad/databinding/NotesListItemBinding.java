/*
 * Binds one row of the notes list to typed fields: a title, a body preview, a directory path, a
 * checkbox, a drag handle, a footer and a type badge. Both inflate overloads inflate
 * R.layout.notes_list_item and hand the root to bind. bind casts the root to LinearLayout for
 * baseLL, then looks up ten children in a fixed order. It returns a binding only when all ten are
 * present; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.ListItemTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox;

public final class NotesListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same view as baseLL.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout baseLL;

    @NonNull
    public final DescriptionTextView bodyPreviewTV;

    @NonNull
    public final DescriptionTextView directoryPathTV;

    @NonNull
    public final LinearLayout dragLL;

    /**
     * Declared as a plain View, so no subclass methods are available on it without a cast.
     */
    @NonNull
    public final View footerView;

    @NonNull
    public final LinearLayout itemLL;

    @NonNull
    public final OptionCheckbox noteCB;

    @NonNull
    public final ListItemTextView titleTV;

    @NonNull
    public final FrameLayout typeFL;

    @NonNull
    public final ImageView typeIV;

    @NonNull
    public final TextView typeTV;

    /**
     * Reached only from bind, which has already checked every argument for null.
     */
    private NotesListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLL,
            @NonNull DescriptionTextView bodyPreviewTV,
            @NonNull DescriptionTextView directoryPathTV, @NonNull LinearLayout dragLL,
            @NonNull View footerView, @NonNull LinearLayout itemLL, @NonNull OptionCheckbox noteCB,
            @NonNull ListItemTextView titleTV, @NonNull FrameLayout typeFL,
            @NonNull ImageView typeIV, @NonNull TextView typeTV) {
        this.rootView = rootView;
        this.baseLL = baseLL;
        this.bodyPreviewTV = bodyPreviewTV;
        this.directoryPathTV = directoryPathTV;
        this.dragLL = dragLL;
        this.footerView = footerView;
        this.itemLL = itemLL;
        this.noteCB = noteCB;
        this.titleTV = titleTV;
        this.typeFL = typeFL;
        this.typeIV = typeIV;
        this.typeTV = typeTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the row is built without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the row's own root. LayoutInflater would return the parent
        // if it attached here, and bind would then look in the wrong tree.
        View root = inflater.inflate(R.layout.notes_list_item, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called on a row view that is already inflated. Each call repeats all ten lookups.
     */
    @NonNull
    public static NotesListItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The row container is the root itself. The cast runs before any lookup, so a root
            // that is not a LinearLayout throws ClassCastException at once.
            LinearLayout baseLL = (LinearLayout) rootView;

            // Setting id before each lookup is what lets a break report this exact view. Moving
            // the assignment after the null check would name the previous view instead.
            id = R.id.bodyPreviewTV;
            DescriptionTextView bodyPreviewTV = ViewBindings.findChildViewById(rootView, id);
            if (bodyPreviewTV == null) {
                break missingId;
            }

            id = R.id.directoryPathTV;
            DescriptionTextView directoryPathTV = ViewBindings.findChildViewById(rootView, id);
            if (directoryPathTV == null) {
                break missingId;
            }

            id = R.id.dragLL;
            LinearLayout dragLL = ViewBindings.findChildViewById(rootView, id);
            if (dragLL == null) {
                break missingId;
            }

            id = R.id.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.itemLL;
            LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
            if (itemLL == null) {
                break missingId;
            }

            id = R.id.noteCB;
            OptionCheckbox noteCB = ViewBindings.findChildViewById(rootView, id);
            if (noteCB == null) {
                break missingId;
            }

            // Two views under the root could share an id. Which one is returned is then decided by
            // the lookup, not by this code.
            id = R.id.titleTV;
            ListItemTextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.typeFL;
            FrameLayout typeFL = ViewBindings.findChildViewById(rootView, id);
            if (typeFL == null) {
                break missingId;
            }

            id = R.id.typeIV;
            ImageView typeIV = ViewBindings.findChildViewById(rootView, id);
            if (typeIV == null) {
                break missingId;
            }

            id = R.id.typeTV;
            TextView typeTV = ViewBindings.findChildViewById(rootView, id);
            if (typeTV == null) {
                break missingId;
            }

            // The first two arguments are the same LinearLayout instance.
            return new NotesListItemBinding((LinearLayout) rootView, baseLL, bodyPreviewTV,
                    directoryPathTV, dragLL, footerView, itemLL, noteCB, titleTV, typeFL, typeIV,
                    typeTV);
        }
        // id still holds the id that failed, for example
        // "com.miravex.gino.offlinenotepad:id/typeTV" once resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
