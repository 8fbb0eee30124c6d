/*
 * Builds the navigation header's card recycler adapter and chooses the binders for its card
 * properties. The constructor passes the context and card options to CardRecyclerAdapter and keeps
 * a dispatcher, a settings store, a style source and a flag supplier. addDecorations uses them to
 * add a header binder, an attribute binder and, when allowed, an action handler, then hands the
 * list to the superclass.
 */
package com.google.android.libraries.navigation.internal.navheader;

import android.content.Context;

import com.google.android.libraries.navigation.internal.actions.ActionDispatcher;
import com.google.android.libraries.navigation.internal.actions.ViewActionHandler;
import com.google.android.libraries.navigation.internal.feedback.ViewAttributeBinder;
import com.google.android.libraries.navigation.internal.binding.CardOptions;
import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.recycler.CardRecyclerAdapter;
import com.google.android.libraries.navigation.internal.resolver.ResourceResolver;
import com.google.android.libraries.navigation.internal.sessions.EventDispatcher;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.style.HeaderStyleSource;

import java.util.List;

public final class NavHeaderModule extends CardRecyclerAdapter {
    /**
     * May be null; addDecorations then skips the action handler.
     */
    private final Supplier flagSupplier;
    /**
     * Shared by the attribute binder and the action dispatcher, together with routeState.
     */
    private final EventDispatcher navigationState;
    private final HeaderStyleSource settings;
    private final SettingsStore routeState;

    public NavHeaderModule(Context context, CardOptions cardOptions, EventDispatcher eventDispatcher, SettingsStore settingsStore, HeaderStyleSource headerStyleSource, Supplier supplier) {
        super(context, cardOptions);
        this.navigationState = eventDispatcher;
        this.routeState = settingsStore;
        this.settings = headerStyleSource;
        this.flagSupplier = supplier;
    }

    @Override
    protected final void addDecorations(List list) {
        // Each call creates a fresh resolver and binder, so separate lists share no binder
        // instances.
        list.add(new HeaderViewBinder(new ResourceResolver()));
        list.add(new ViewAttributeBinder(this.navigationState, this.routeState, this.settings));
        // When present, get() must return a non-null Boolean; null would throw
        // NullPointerException on unboxing.
        Supplier supplier = this.flagSupplier;
        // The action handler is only added when the optional flag is present and set.
        if (supplier != null && ((Boolean) supplier.get()).booleanValue()) {
            list.add(new ViewActionHandler(new ActionDispatcher(this.navigationState, this.routeState)));
        }
        // The superclass gets the list after these entries, so they come before anything it
        // appends.
        super.addDecorations(list);
    }
}
