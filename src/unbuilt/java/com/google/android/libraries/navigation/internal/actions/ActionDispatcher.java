/*
 * Attaches click handling to a view. dispatch wraps a non-null target in a ClickListener that
 * points back to this dispatcher, then binds that listener through the view's binder. Every
 * dispatcher uses the same shared registry. A null target binds null in place of a listener.
 */
package com.google.android.libraries.navigation.internal.actions;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.HandlerRegistry;
import com.google.android.libraries.navigation.internal.binding.ViewBinder;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

public final class ActionDispatcher {
    /**
     * Static, so every dispatcher instance binds with this same registry.
     */
    static final HandlerRegistry handlerRegistry = new HandlerRegistry();
    /**
     * ClickListener reads this on each click to build the tracked event.
     */
    public final EventDispatcher eventBus;
    public final SettingsStore executor;

    public ActionDispatcher(EventDispatcher eventBus, SettingsStore executor) {
        this.eventBus = eventBus;
        this.executor = executor;
    }

    public final void dispatch(Object target, View view, BindingContext request) {
        ViewBinder binder = ViewBinder.forView(view);
        HandlerRegistry handlers = handlerRegistry;
        ClickListener listener;
        if (target == null) {
            listener = null;
        }
        else {
            listener = new ClickListener(this, target, request);
        }
        binder.bind(handlers, listener);
    }
}
