/*
 * Binds the item-selection dialog layout to typed fields: a header, a confirmation text, a close
 * icon, an up icon and a RecyclerView of items. Both inflate overloads inflate
 * R.layout.select_item_dialog_layout and pass the root to bind. bind fetches each child by id and
 * builds the binding only when every lookup succeeds. A missing id becomes a NullPointerException
 * naming it. The root is also exposed as rootLL, and its cast runs in the middle of the lookups
 * rather than first.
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
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;

public final class SelectItemDialogLayoutBinding implements ViewBinding {
    /**
     * Same instance as rootLL, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OptionTextView aboutToMoveToTV;

    @NonNull
    public final HeaderTextView addToTV;

    @NonNull
    public final ImageView closeIV;

    @NonNull
    public final DescriptionTextView confirmTV;

    @NonNull
    public final View dividerView;

    /**
     * Only the view is bound here. Its adapter and layout manager are left to the caller.
     */
    @NonNull
    public final RecyclerView moveItemsRV;

    @NonNull
    public final LinearLayout rootLL;

    @NonNull
    public final ImageView upIV;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private SelectItemDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull OptionTextView aboutToMoveToTV, @NonNull HeaderTextView addToTV,
            @NonNull ImageView closeIV, @NonNull DescriptionTextView confirmTV,
            @NonNull View dividerView, @NonNull RecyclerView moveItemsRV,
            @NonNull LinearLayout rootLL, @NonNull ImageView upIV) {
        this.rootView = rootView;
        this.aboutToMoveToTV = aboutToMoveToTV;
        this.addToTV = addToTV;
        this.closeIV = closeIV;
        this.confirmTV = confirmTV;
        this.dividerView = dividerView;
        this.moveItemsRV = moveItemsRV;
        this.rootLL = rootLL;
        this.upIV = upIV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false makes the returned view the layout root rather than the parent.
        View root = inflater.inflate(R.layout.select_item_dialog_layout, parent, false);
        // A null parent with attachToParent true throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With several views missing, the exception names only the first in lookup order.
     */
    @NonNull
    public static SelectItemDialogLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Breaking from this labeled block bypasses the return and reaches the throw with id set.
        missingId: {
            id = R.id.aboutToMoveToTV;
            OptionTextView aboutToMoveToTV = ViewBindings.findChildViewById(rootView, id);
            if (aboutToMoveToTV == null) {
                break missingId;
            }

            id = R.id.addToTV;
            HeaderTextView addToTV = ViewBindings.findChildViewById(rootView, id);
            if (addToTV == null) {
                break missingId;
            }

            id = R.id.closeIV;
            ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
            if (closeIV == null) {
                break missingId;
            }

            id = R.id.confirmTV;
            DescriptionTextView confirmTV = ViewBindings.findChildViewById(rootView, id);
            if (confirmTV == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.moveItemsRV;
            RecyclerView moveItemsRV = ViewBindings.findChildViewById(rootView, id);
            if (moveItemsRV == null) {
                break missingId;
            }

            // This cast runs only after the six lookups above succeed. A missing child among them
            // is reported before a root of the wrong type, which would then throw
            // ClassCastException here.
            LinearLayout rootLL = (LinearLayout) rootView;

            id = R.id.upIV;
            ImageView upIV = ViewBindings.findChildViewById(rootView, id);
            if (upIV == null) {
                break missingId;
            }

            // Reached only once upIV is also found. The first argument and rootLL are the same
            // object.
            return new SelectItemDialogLayoutBinding((LinearLayout) rootView, aboutToMoveToTV,
                    addToTV, closeIV, confirmTV, dividerView, moveItemsRV, rootLL, upIV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
