/*
 * Starts the ParamsRefresher the first time a readiness event carries true. It collects the
 * settings holder, the current client params, the default locale and the stored timestamp outside
 * the lock. Under the refresher's lock it then sets these values once, schedules the initial
 * refresh, sets state to 3 and notifies the refresh listeners. Later events, or a second start,
 * change nothing.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.events.EventListener2;
import com.google.android.libraries.navigation.internal.host.EventBusHost;
import com.google.android.libraries.navigation.internal.loading.LoadedData;
import com.google.android.libraries.navigation.internal.locale.LocaleProvider;
import com.google.android.libraries.navigation.internal.logging.LogEntry;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.clientparameters2.TimestampedSettings;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

final class StartListener implements EventListener2 {
    final ClientParamsManager manager;

    public StartListener(ClientParamsManager clientParamsManager) {
        this.manager = clientParamsManager;
    }

    @Override
    public final void onEvent(Event2 event) {
        // This started check is only a fast path; the getAndSet under lock below is what stops a
        // second start.
        if ((Boolean) event.getValue() && !this.manager.refresher.started.get()) {
            this.manager.prefs.getBooleanOrDefault(SettingKey.aliasChainBC, false);
            ClientParamsManager manager = this.manager;
            TimestampedSettings timestampedSettings = manager.settings;
            Objects.requireNonNull(timestampedSettings);
            ParamsHolder paramsHolder = new ParamsHolder(timestampedSettings);
            LoadedData clientParams = ((EventBusHost) this.manager.clientConfigProvider.get()).currentParams();
            Locale defaultLocale = ((LocaleProvider) this.manager.localeProvider.get()).getDefaultLocale();
            ClientParamsManager manager2 = this.manager;
            ParamsRefresher refresher = manager.refresher;
            long timestamp = manager2.settings.getTimestamp();
            synchronized (refresher.lock) {
                // A repeated start only logs at debug-fatal level and leaves the earlier setup
                // untouched.
                if (refresher.started.getAndSet(true)) {
                    ((LogEntry) ParamsRefresher.logger.at(DebugFatalLevel.DEBUG_FATAL).withSiteId(686)).log("ClientParametersUpdater start() already called.");
                } else {
                    refresher.holder = paramsHolder;
                    refresher.clientParams = clientParams;
                    refresher.locale = defaultLocale;
                    refresher.lastRefreshMillis = timestamp;
                    refresher.serverTimestamp = refresher.deviceInfo.serverTimestampMillis();
                    // State 2 means requestUpdate ran before start, so the first fetch is
                    // immediate. Otherwise the delay comes from the stored timestamp, and a
                    // timestamp of 0 also gives 0.
                    refresher.refreshAfter(refresher.state == 2 ? 0L : refresher.computeDelay(timestamp, refresher.clock), RefreshReason.INITIAL_REFRESH);
                    // State moves to 3 only after the initial refresh is scheduled; later
                    // requestUpdate calls then schedule directly instead of setting state 2.
                    refresher.state = 3;
                    Iterator it = refresher.listeners.iterator();
                    while (it.hasNext()) {
                        ((RefreshListener) it.next()).onStart();
                    }
                }
            }
        }
    }
}
