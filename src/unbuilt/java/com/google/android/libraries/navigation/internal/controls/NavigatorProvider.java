/*
 * Process-wide owner of the single Navigator. requestNavigator queues callers and starts the init
 * path only for the first waiting one: permission checks if terms are accepted, otherwise a terms
 * dialog or error 2. Each result reaches onInitComplete on uiExecutor, which builds the navigator
 * on success and then notifies both listener lists on callbackExecutor. All shared fields are read
 * and written under lock. Navigator creation happens outside the lock, so it never blocks other
 * callers.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.app.Activity;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.environment.NavEnvironment;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.lazy.LazySingleton;
import com.google.android.libraries.navigation.internal.telemetry.ImageEventType;
import com.google.android.libraries.navigation.internal.image.Placemark;
import com.google.android.libraries.navigation.internal.image.SettingsBuilder;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class NavigatorProvider {
    /**
     * Built lazily from NavigatorSingletonSupplier on the first getInstance call.
     */
    private static final LazySingleton instanceHolder = LazySingleton.of(new NavigatorSingletonSupplier());


    private final NavigatorBuilder navigatorFactory;
    private final SessionFactory sessionFactory;
    private final Executor callbackExecutor;
    public final Executor uiExecutor;
    /**
     * Set by every requestNavigator call; nothing in this class resets it.
     */
    boolean initRequested;
    private NavEnvironment environment;
    private Navigator navigator;
    private final Object lock;
    /**
     * NavigatorListener callers waiting on an init attempt; cleared and notified on every
     * completion, whether it succeeded or failed.
     */
    private final ArrayList readyListeners;
    /**
     * NavigatorAvailableListener callers waiting for a navigator; flushed only on success, so they
     * outlive failed attempts.
     */
    private final ArrayList pendingReadyListeners;

    public static NavigatorProvider getInstance() {
        return (NavigatorProvider) instanceHolder.get();
    }

    /**
     * context must be a NavigationContext because it is cast without a check.
     */
    public final void requestNavigator(NavEnvironment environment, NavigatorContext context, NavigationApi.NavigatorListener listener, TermsAndConditionsCheckOption termsOption) {
        synchronized (this.lock) {
            this.initRequested = true;
            Navigator existing = this.navigator;
            if (existing == null) {
                this.readyListeners.add(listener);
                // Only the first waiting listener starts the initialization.
                if (this.readyListeners.size() == 1) {
                    InitCallback initCb = new InitCallback(this, environment);
                    if (((NavigationContext) context).environment.termsStatus().isAccepted()) {
                        ((NavigationContext) context).checkPermissionAndInit(initCb);
                    } else {
                        Activity activity = ((NavigationContext) context).activity;
                        if (activity == null) {
                            // Without an activity no dialog can be shown, so the attempt fails
                            // with code 2.
                            initCb.onError(2);
                        } else {
                            NavigationContext nctx = (NavigationContext) context;
                            nctx.sessionProvider.showTermsDialog(
                                    activity,
                                    nctx.environment.termsSettings(),
                                    nctx.environment.termsStatus(),
                                    nctx.environment.termsSession(),
                                    null,
                                    null,
                                    null,
                                    new TermsResponseHandler(nctx, initCb),
                                    termsOption);
                        }
                    }
                }
            } else {
                // With a navigator already built, the listener is answered directly on
                // callbackExecutor and no init runs.
                Executor cbExec = this.callbackExecutor;
                SingleNavigatorListenerTask task = new SingleNavigatorListenerTask(listener, existing);
                cbExec.execute(task);
            }
        }
    }

    /**
     * Runs on uiExecutor via ErrorDeliveryTask. A nonzero code skips creation, leaving the stored
     * navigator null.
     */
    public final void onInitComplete(NavEnvironment environment, @NavigationApi.ErrorCode int errorCode) {
        Navigator createdNavigator = null;
        if (errorCode == 0) {
            Session session = this.sessionFactory.create(environment.sessionContext(), this.uiExecutor);
            Placemark defaultInstance = Placemark.DEFAULT_INSTANCE;
            SettingsBuilder builder = (SettingsBuilder) defaultInstance.createBuilder();
            ImageEventType eventType = ImageEventType.NAVIGATION_INIT;
            // The builder's message is copied before the first write when it is not mutable, so
            // the shared default instance is never changed.
            if (!builder.message.isMutable()) {
                builder.copyOnWrite();
            }
            Placemark pm = (Placemark) builder.message;
            pm.kind = eventType.number;
            // Bit 0x1 of bitField0 is set together with kind.
            pm.bitField0 |= 0x1;
            ((SessionFactoryImpl) session).recordEvent(builder, 0);
            createdNavigator = this.navigatorFactory.build(environment, session);
        }
        synchronized (this.lock) {
            // Written even on failure, so isNavigatorReady reports false after a failed attempt.
            this.navigator = createdNavigator;
            this.environment = environment;
            if (createdNavigator != null) {
                // Lists are copied before clearing so each task iterates its own snapshot while
                // new registrations reuse the live lists.
                ArrayList pending = (ArrayList) this.pendingReadyListeners.clone();
                this.pendingReadyListeners.clear();
                PendingReadyListenersTask pendingTask = new PendingReadyListenersTask(pending, createdNavigator, environment);
                Executor cbExecutor = this.callbackExecutor;
                cbExecutor.execute(pendingTask);
            }
            ArrayList ready = (ArrayList) this.readyListeners.clone();
            this.readyListeners.clear();
            Executor cbExecutor2 = this.callbackExecutor;
            NavigatorListenersNotifier notifier = new NavigatorListenersNotifier(ready, createdNavigator, errorCode);
            // Runs on failure as well, which is how waiting requesters learn the error code.
            cbExecutor2.execute(notifier);
        }
    }

    /**
     * The state is read under the lock, but the callback is posted after the lock is released.
     */
    public final void addReadyListener(NavigatorAvailableListener listener) {
        Navigator currentNavigator;
        NavEnvironment currentEnvironment;
        synchronized (this.lock) {
            currentNavigator = this.navigator;
            currentEnvironment = this.environment;
            if (currentNavigator == null) {
                this.pendingReadyListeners.add(listener);
                return;
            }
        }
        Executor cbExecutor = this.callbackExecutor;
        NavigatorReadyNotifier task = new NavigatorReadyNotifier(listener, currentNavigator, currentEnvironment);
        cbExecutor.execute(task);
    }

    /**
     * Affects only listeners still waiting; once a navigator exists, listeners are answered
     * immediately and are never stored.
     */
    public final void removeReadyListener(NavigatorAvailableListener listener) {
        synchronized (this.lock) {
            this.pendingReadyListeners.remove(listener);
        }
    }

    public final boolean isInitRequested() {
        boolean result;
        synchronized (this.lock) {
            result = this.initRequested;
        }
        return result;
    }

    public final boolean isNavigatorReady() {
        synchronized (this.lock) {
            return this.navigator != null;
        }
    }


    /**
     * Both executors must be non-null; the builder and session factory are not checked.
     */
    public NavigatorProvider(NavigatorBuilder navigatorBuilder, SessionFactory sessionFactory, Executor callbackExecutor, Executor uiExecutor) {
        this.lock = new Object();
        this.readyListeners = new ArrayList();
        this.pendingReadyListeners = new ArrayList();
        this.initRequested = false;
        this.navigatorFactory = navigatorBuilder;
        this.sessionFactory = sessionFactory;
        Preconditions.checkNotNull(callbackExecutor);
        this.callbackExecutor = callbackExecutor;
        Preconditions.checkNotNull(uiExecutor);
        this.uiExecutor = uiExecutor;
    }
}
