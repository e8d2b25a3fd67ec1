/*
 * Binds the views of the navigation drawer layout to typed fields, so callers reach each child
 * without their own lookups. Both inflate overloads build the view tree from
 * R.layout.navigation_drawer_layout and pass its root to bind. bind looks up each required child
 * by id in a fixed order and calls the constructor only when every lookup has returned a view. The
 * first id that is not found ends the lookups and is reported in a NullPointerException, so a
 * binding never holds a null field. The root view also serves as drawerLL, so it must be a
 * LinearLayout.
 */
package com.miravex.gino.offlinenotepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miravex.gino.offlinenotepad.R;
import com.miravex.gino.offlinenotepad.ui.views.AboutTextView;
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView;
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView;

public final class NavigationDrawerLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object as drawerLL.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AboutTextView aboutThisAppTV;

    @NonNull
    public final OptionTextView donations;

    @NonNull
    public final LinearLayout drawerLL;

    @NonNull
    public final OptionTextView importNotes;

    @NonNull
    public final LinearLayout newsAndUpdates;

    @NonNull
    public final ImageView newsAndUpdatesNotificationIV;

    @NonNull
    public final OptionTextView settings;

    @NonNull
    public final TitleTextView titleTV;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private NavigationDrawerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AboutTextView aboutThisAppTV, @NonNull OptionTextView donations,
            @NonNull LinearLayout drawerLL, @NonNull OptionTextView importNotes,
            @NonNull LinearLayout newsAndUpdates, @NonNull ImageView newsAndUpdatesNotificationIV,
            @NonNull OptionTextView settings, @NonNull TitleTextView titleTV) {
        this.rootView = rootView;
        this.aboutThisAppTV = aboutThisAppTV;
        this.donations = donations;
        this.drawerLL = drawerLL;
        this.importNotes = importNotes;
        this.newsAndUpdates = newsAndUpdates;
        this.newsAndUpdatesNotificationIV = newsAndUpdatesNotificationIV;
        this.settings = settings;
        this.titleTV = titleTV;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root. With true, LayoutInflater
        // returns the parent instead, and bind would search the wrong tree. The parent is still
        // used to build layout params.
        View root = inflater.inflate(R.layout.navigation_drawer_layout, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If several views are missing, only the first one in lookup order is named in the exception.
     */
    @NonNull
    public static NavigationDrawerLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A break out of this labeled block skips the constructor and falls through to the throw,
        // with id still holding the view that was not found.
        missingId: {
            id = R.id.aboutThisAppTV;
            AboutTextView aboutThisAppTV = ViewBindings.findChildViewById(rootView, id);
            if (aboutThisAppTV == null) {
                break missingId;
            }

            id = R.id.donations;
            OptionTextView donations = ViewBindings.findChildViewById(rootView, id);
            if (donations == null) {
                break missingId;
            }

            // drawerLL is the root itself, so it needs no lookup or null check. This cast runs
            // only after the first two lookups succeed, so a missing child is reported before a
            // root of the wrong type.
            LinearLayout drawerLL = (LinearLayout) rootView;

            id = R.id.importNotes;
            OptionTextView importNotes = ViewBindings.findChildViewById(rootView, id);
            if (importNotes == null) {
                break missingId;
            }

            id = R.id.newsAndUpdates;
            LinearLayout newsAndUpdates = ViewBindings.findChildViewById(rootView, id);
            if (newsAndUpdates == null) {
                break missingId;
            }

            id = R.id.newsAndUpdatesNotificationIV;
            ImageView newsAndUpdatesNotificationIV = ViewBindings.findChildViewById(rootView, id);
            if (newsAndUpdatesNotificationIV == null) {
                break missingId;
            }

            id = R.id.settings;
            OptionTextView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TitleTextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // Reached only when all seven lookups have returned a view.
            return new NavigationDrawerLayoutBinding((LinearLayout) rootView, aboutThisAppTV,
                    donations, drawerLL, importNotes, newsAndUpdates, newsAndUpdatesNotificationIV,
                    settings, titleTV);
        }
        // getResourceName gives "package:type/entry", for example
        // "com.miravex.gino.offlinenotepad:id/settings".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
