/*
 * Keeps a navigation session's injected collaborators together with its current GammaProvider
 * state. The constructor first builds the initial state through StateBuilder and only then stores
 * each dependency as given, with no checks. The state field is public and non-final, so other code
 * can swap in a new snapshot later, while every dependency field is final and fixed at
 * construction.
 */
package com.google.android.libraries.navigation.internal.session5;

import android.app.Application;

import com.google.android.libraries.navigation.internal.context.ContextProvider;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.db.SessionListener;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.sessions.EventDispatcher;
import com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;

import java.util.concurrent.Executor;

public class SessionController {

    /**
     * Logger keyed by a fixed class-name string, so its output is tagged with that name and not
     * with this class.
     */
    public static final Logger LOG = Logger.forClassName("com.google.android.libraries.navigation.internal.bg.c");

    /**
     * Starts as a snapshot in the INITIALIZING phase that is not paused; because snapshots are
     * immutable, it changes by being replaced as a whole.
     */
    public GammaProvider state;

    public final long startTimeMillis;
    public final Application application;

    public final ContextProvider ioExecutor;
    public final FullListener repository;
    public final Clock preferences;
    public final TrafficRenderer clock;
    public final EventBus analytics;
    private final SessionListener database;
    private final ContextProvider uiExecutor;

    public final EventDispatcher config;
    private final DatabaseProvider settings;
    public final Executor executor;
    public final Executor2 scheduler;
    public final ContextProvider backgroundExecutor;

    public SessionController(
            Application application,
            ContextProvider ioExecutor,
            FullListener repository,
            Clock preferences,
            TrafficRenderer clock,
            EventBus analytics,
            SessionListener database,
            ContextProvider uiExecutor,
            EventDispatcher config,
            DatabaseProvider settings,
            Executor executor,
            Executor2 scheduler,
            ContextProvider backgroundExecutor) {
        StateBuilder builder = new StateBuilder();
        // build() demands a mask of exactly 15: 8 here, 1 from markReady, 2 set below and 4 from
        // setPaused. Skipping any step, or leaving out the phase, makes build() throw
        // IllegalStateException, and construction fails with it.
        builder.bits |= 8;
        builder.setState(SessionPhase.INITIALIZING);
        builder.markReady();
        builder.enabled = false;
        builder.bits |= 2;
        builder.setPaused(false);
        this.state = builder.build();
        // Fixed at zero for every instance.
        this.startTimeMillis = 0;
        this.application = application;
        this.ioExecutor = ioExecutor;
        this.repository = repository;
        this.preferences = preferences;
        this.clock = clock;
        this.analytics = analytics;
        this.database = database;
        this.uiExecutor = uiExecutor;
        this.config = config;
        this.settings = settings;
        this.executor = executor;
        this.scheduler = scheduler;
        this.backgroundExecutor = backgroundExecutor;
    }
}
