/*
 * Bundles a NavigationView with the footer and header views taken from a ViewHolder.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.view.View;

import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.internal.datastore.ViewHolder;

/** Holds the navigation view together with its footer and header views. */
public final class NavigationViews {

    public final NavigationView navigationView;
    public final View footerView;
    public final View headerView;

    public NavigationViews(NavigationView navigationView, ViewHolder viewHolder) {
        this.navigationView = navigationView;
        // The footer and header views are read once here, so replacing them in the ViewHolder
        // later does not update these fields.
        this.footerView = viewHolder.footer.view;
        this.headerView = viewHolder.header.view;
    }
}
