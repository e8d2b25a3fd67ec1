/*
 * Binds the home-screen widget layout to typed fields: a background, a note body frame with its
 * text, a title, a settings label and two separators. Both inflate overloads inflate
 * R.layout.offline_notepad_appwidget and pass the root to bind. bind casts the root to
 * FrameLayout, looks up seven children in turn, and throws a NullPointerException naming the first
 * missing id. Unlike the other bindings here, the root and getRoot use FrameLayout.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;

public final class OfflineNotepadAppwidgetBinding implements ViewBinding {
    /**
     * Same object as backgroundFL.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout backgroundFL;

    @NonNull
    public final ImageView backgroundIV;

    @NonNull
    public final TextView bodyTV;

    @NonNull
    public final FrameLayout noteBodyFL;

    @NonNull
    public final ImageView separatorIV;

    @NonNull
    public final TextView settingsTV;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final ImageView verticalSeparatorIV;

    /**
     * Reached only through bind, which passes views already checked for null.
     */
    private OfflineNotepadAppwidgetBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout backgroundFL, @NonNull ImageView backgroundIV,
            @NonNull TextView bodyTV, @NonNull FrameLayout noteBodyFL,
            @NonNull ImageView separatorIV, @NonNull TextView settingsTV,
            @NonNull TextView titleTV, @NonNull ImageView verticalSeparatorIV) {
        this.rootView = rootView;
        this.backgroundFL = backgroundFL;
        this.backgroundIV = backgroundIV;
        this.bodyTV = bodyTV;
        this.noteBodyFL = noteBodyFL;
        this.separatorIV = separatorIV;
        this.settingsTV = settingsTV;
        this.titleTV = titleTV;
        this.verticalSeparatorIV = verticalSeparatorIV;
    }

    /**
     * The return type narrows ViewBinding.getRoot to FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineNotepadAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineNotepadAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. The view returned is always the layout root,
        // which bind requires.
        View root = inflater.inflate(R.layout.offline_notepad_appwidget, parent, false);
        // Needs a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a FrameLayout root holding all seven child ids.
     */
    @NonNull
    public static OfflineNotepadAppwidgetBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A break from this block goes to the throw with id holding the failed lookup.
        missingId: {
            // No lookup is made for the root, so a root of the wrong type throws
            // ClassCastException here, before any id is checked.
            FrameLayout backgroundFL = (FrameLayout) rootView;

            // If the view found for an id has a different class than declared, the assignment
            // throws ClassCastException, not the missing-id exception.
            id = R.id.backgroundIV;
            ImageView backgroundIV = ViewBindings.findChildViewById(rootView, id);
            if (backgroundIV == null) {
                break missingId;
            }

            id = R.id.bodyTV;
            TextView bodyTV = ViewBindings.findChildViewById(rootView, id);
            if (bodyTV == null) {
                break missingId;
            }

            id = R.id.noteBodyFL;
            FrameLayout noteBodyFL = ViewBindings.findChildViewById(rootView, id);
            if (noteBodyFL == null) {
                break missingId;
            }

            id = R.id.separatorIV;
            ImageView separatorIV = ViewBindings.findChildViewById(rootView, id);
            if (separatorIV == null) {
                break missingId;
            }

            id = R.id.settingsTV;
            TextView settingsTV = ViewBindings.findChildViewById(rootView, id);
            if (settingsTV == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.verticalSeparatorIV;
            ImageView verticalSeparatorIV = ViewBindings.findChildViewById(rootView, id);
            if (verticalSeparatorIV == null) {
                break missingId;
            }

            // Runs only when every lookup has returned a view.
            return new OfflineNotepadAppwidgetBinding((FrameLayout) rootView, backgroundFL,
                    backgroundIV, bodyTV, noteBodyFL, separatorIV, settingsTV, titleTV,
                    verticalSeparatorIV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
