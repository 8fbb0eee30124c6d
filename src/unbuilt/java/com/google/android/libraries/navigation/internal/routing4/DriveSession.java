/*
 * Holds the collaborators of one navigation session and attaches a deferred value holder to the
 * event bus in response to session callbacks. A session update subscribes the holder to the bus,
 * and a visibility change removes it again. Most fields are public and other classes read them
 * directly; RouteSessionFunction, for example, uses the fetcher, the projected-mode controller and
 * the dispatcher to request routes.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.context.ContextProvider;
import com.google.android.libraries.navigation.internal.directions3.RouteFetcher;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.listener.NavigationEventListener;
import com.google.android.libraries.navigation.internal.listener.SessionInfo;
import com.google.android.libraries.navigation.internal.navlog.DelegatingDispatcher;
import com.google.android.libraries.navigation.internal.projection.ProjectedModeController;

import java.util.concurrent.Executor;

/**
 * Navigation session.
 */
public final class DriveSession implements NavigationEventListener {
    private final EventBus engine;
    public final ContextProvider clock;
    public final SessionListener listener;
    public final ProjectedModeController preferences;
    public final RouteFetcher factory;
    public final ValueCache stateHolder;
    public final DelegatingDispatcher settings;
    public final Executor executor;
    /**
     * Its atomic subscribed flag decides which visibility callback may unregister it from the bus.
     */
    public final DeferredValueHolder flag;

    public DriveSession(EventBus eventBus, ContextProvider contextProvider, SessionListener sessionListener, ProjectedModeController preferenceProvider, RouteFetcher routeFetcher, ValueCache valueCache, DelegatingDispatcher delegatingDispatcher, Executor executor2, DeferredValueHolder flag) {
        this.engine = eventBus;
        this.clock = contextProvider;
        this.listener = sessionListener;
        this.preferences = preferenceProvider;
        this.factory = routeFetcher;
        this.stateHolder = valueCache;
        this.settings = delegatingDispatcher;
        this.executor = executor2;
        this.flag = flag;
    }

    @Override
    public final void onSessionUpdated(SessionInfo session) {
        // Every session update calls subscribe again, and any guarding against duplicate
        // subscription is left to the holder.
        this.flag.subscribe(this.engine);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        DeferredValueHolder holder = this.flag;
        // Only the call that flips subscribed from true to false unregisters, so repeated or
        // concurrent calls unregister at most once; the visible argument is never consulted.
        if (holder.subscribed.compareAndSet(true, false)) {
            EventBus engine = this.engine;
            engine.unregister(holder);
        }
    }
}
