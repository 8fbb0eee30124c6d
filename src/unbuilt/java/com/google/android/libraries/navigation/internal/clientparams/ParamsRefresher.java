/*
 * Schedules and retries client-parameter fetches and applies their results. scheduleRefresh keeps
 * one FetchTask in the fetchTask field, cancelling the old one unless it is an immediate task for
 * the same params and locale. onFetchResult reschedules with backoff on failure. On success it
 * records timing, schedules the next periodic refresh, resets platform counters and applies the
 * response to the holder's settings. The fields guarded by lock are shared with StartListener and
 * ClientParamsManager, which take the same lock. Applying a result uses a separate retryLock plus
 * a success counter so that an older result is not applied after a newer one.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.config.ConfigDefaults;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.messages2.IntDoubleMapEntry;
import com.google.android.libraries.navigation.internal.messages2.NavConfig;
import com.google.android.libraries.navigation.internal.counters.IndexedCounter;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.loading.LoadedData;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.ki.EventType;
import com.google.android.libraries.navigation.internal.routing.ConfigMessage;
import com.google.android.libraries.navigation.internal.paramsproto.ConfigType;
import com.google.android.libraries.navigation.internal.routing.WaypointList;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.threading.FutureWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class ParamsRefresher {
    /**
     * Bounds for the periodic refresh interval: at least one minute, at most six hours.
     */
    private static final long minRefreshDelay = TimeUnit.MINUTES.toMillis(1);
    private static final long maxRefreshDelay = TimeUnit.HOURS.toMillis(6);
    public static final Logger logger = Logger.forName("com.google.android.libraries.navigation.internal.iu.o");
    public final FetchComponents deps;
    public final Clock clock;
    public final ContextProvider optionalProvider;
    public final ContextProvider ruleProvider;
    public final ContextProvider flagProvider;
    public final ContextProvider sessionProvider;
    public final Executor2 scheduler;
    public final ExperimentConfig deviceInfo;
    private final Stop clientIdSource;
    public final List listeners;
    public final Map extras;
    public final AtomicBoolean started;
    public final Object lock;
    public LoadedData clientParams;
    public Locale locale;
    private FetchTask fetchTask;
    public long lastRefreshMillis;
    private String lastSource;
    /**
     * successCount numbers successes under lock, and appliedCount records the highest number
     * already applied under retryLock.
     */
    private int successCount;
    public long serverTimestamp;
    private final boolean enabled;
    /**
     * Retry delay for failures that are not network errors: it starts at 10000 ms, grows by 10%
     * per such failure up to 1800000 ms, and is reset after any success.
     */
    int backoffMs;
    private final Object retryLock;
    private int appliedCount;
    /**
     * 1 before start, 2 when an update was requested before start, 3 once started.
     */
    public int state;

    /**
     * Null until StartListener starts the refresher; onFetchResult reads it to apply results.
     */
    public ParamsHolder holder;
    public ParamsRefresher(
            FetchComponents deps,
            Lookup lookup,
            Executor2 scheduler,
            Clock clock,
            ContextProvider flagProvider,
            ContextProvider ruleProvider,
            ExperimentConfig deviceInfo,
            ContextProvider sessionProvider,
            ContextProvider paramProvider,
            ContextProvider experimentProvider,
            Stop stop) {
        ArrayList listeners = new ArrayList();
        this.listeners = listeners;
        this.lock = new Object();
        this.extras = new HashMap();
        this.holder = null;
        this.clientParams = LoadedData.EMPTY;
        this.locale = null;
        this.fetchTask = null;
        this.lastRefreshMillis = 0L;
        this.lastSource = "";
        this.successCount = 0;
        this.serverTimestamp = 0L;
        this.enabled = false;
        this.started = new AtomicBoolean(false);
        this.backoffMs = 10000;
        this.retryLock = new Object();
        this.appliedCount = 0;
        this.state = 1;
        this.deps = deps;
        // May be null, in which case FetchTask skips describing its params.
        this.optionalProvider = (ContextProvider) lookup.orNull();
        this.scheduler = scheduler;
        this.clock = clock;
        this.flagProvider = flagProvider;
        this.ruleProvider = ruleProvider;
        this.deviceInfo = deviceInfo;
        this.sessionProvider = sessionProvider;
        this.clientIdSource = stop;
        this.started.set(false);
        // The three listeners get onStart when StartListener starts the refresher and onStop from
        // finalize.
        listeners.add(new ConfigListener(this, paramProvider));
        listeners.add(new ResetListener(this));
        listeners.add(new ExperimentListener(this, experimentProvider));
    }

    static void refreshNow(ParamsRefresher refresher, RefreshReason reason) {
        refresher.refreshAfter(0L, reason);
    }

    /**
     * Returns 0 if there has been no refresh yet, otherwise the time left in the interval. With a
     * 60-minute interval, a refresh 20 minutes ago gives 40 minutes and one 90 minutes ago gives
     * 0. A timestamp in the future is capped at the full interval.
     */
    public final long computeDelay(long lastMillis, Clock clock) {
        if (lastMillis <= 0) {
            return 0L;
        }
        long refreshDelay = clampedRefreshDelay();
        long elapsed = clock.now().toEpochMilli() - lastMillis;
        return Math.min(refreshDelay, Math.max(0L, refreshDelay - elapsed));
    }

    /**
     * The configured minutes are clamped: 0 becomes 1 minute and 1000 becomes 360 minutes.
     */
    final long clampedRefreshDelay() {
        ExperimentConfig experimentConfig = this.deviceInfo;
        long hours = maxRefreshDelay;
        long minRefresh = TimeUnit.MINUTES.toMillis(ConfigDefaults.clientParams(experimentConfig).refreshIntervalMinutes);
        return Math.max(minRefreshDelay, Math.min(hours, minRefresh));
    }

    public final void refreshAfter(long delayMillis, RefreshReason reason) {
        scheduleRefresh(delayMillis, reason, null);
    }

    public final void scheduleRefresh(long delayMillis, RefreshReason reason, String threadName) {
        synchronized (this.lock) {
            String label = reason.label;
            Clock clock = this.clock;
            clock.now().toEpochMilli();
            FetchTask current = this.fetchTask;
            if (current != null) {
                // An immediate task for the same params and locale absorbs any new request, even a
                // delayed one; any other existing task is cancelled and replaced.
                if (Equality.equal(current.clientParams, this.clientParams)
                        && Equality.equal(this.fetchTask.locale, this.locale)
                        && this.fetchTask.immediate) {
                    return;
                }
                this.fetchTask.cancel();
            }
            this.fetchTask = new FetchTask(this, this.clientParams, this.locale, reason, threadName, delayMillis == 0);
            // FutureWatcher is handed the scheduled future together with the scheduler.
            FutureWatcher.watch(this.scheduler.schedule(this.fetchTask, delayMillis, TimeUnit.MILLISECONDS), this.scheduler);
            // The server-reset timer is recorded only for a zero-delay SERVER_RESET_SIGNAL
            // request.
            if (delayMillis == 0 && reason.equals(RefreshReason.SERVER_RESET_SIGNAL)) {
                MetricListener distribution = (MetricListener) this.flagProvider.get();
                EventType gmldur = EventType.SERVER_RESET;
                distribution.onTimer(gmldur);
            }
        }
    }

    public final void onFetchResult(FetchTask fetchTask, WaypointList poiMessage, ResponseStatus responseStatus) {
        int count;
        ParamsHolder localHolder;
        synchronized (this.lock) {
            // Results of cancelled tasks are dropped. Any other result must belong to the current
            // task, since replacing a task always cancels the old one.
            if (fetchTask.cancelled) {
                // canceled
                return;
            }
            Checks.checkState(fetchTask == this.fetchTask);
            this.fetchTask = null;
            // Failure case. If the interval has not yet run out, the retry waits for the remaining
            // time. Otherwise a no-connection or timeout status retries after 10000 ms. Any other
            // status uses the current backoff and grows it, so the retries wait 10000, then 11000,
            // then 12100 ms.
            if (poiMessage == null) {
                long delay = computeDelay(this.lastRefreshMillis, this.clock);
                if (delay <= 0) {
                    if (!Equality.equal(responseStatus, ResponseStatus.NO_CONNECTION)
                            && !Equality.equal(responseStatus, ResponseStatus.TIMEOUT)) {
                        int backoff = this.backoffMs;
                        this.backoffMs = Math.min(1800000, (int) (backoff * 1.1f));
                        delay = backoff;
                    } else {
                        delay = 10000L;
                    }
                }
                refreshAfter(delay, RefreshReason.RETRY);
                return;
            }
            long now = this.clock.now().toEpochMilli();
            long elapsedMillis = now - this.lastRefreshMillis;
            // Interval metric in minutes: 0 on the first refresh, otherwise at least 1, so a
            // refresh 30 seconds after the last one records 1.
            long elapsedMinutes = TimeUnit.MINUTES.convert(elapsedMillis, TimeUnit.MILLISECONDS);
            long minutes = 0L;
            if (this.lastRefreshMillis != 0) {
                minutes = Math.max(1L, elapsedMinutes);
            }
            MetricListener distribution = (MetricListener) this.flagProvider.get();
            EventType gmluml = EventType.REFRESH_INTERVAL;
            distribution.recordDuration(gmluml, minutes);
            this.lastRefreshMillis = now;
            // lastSource is the reason label, with the caller's thread appended when one was
            // given.
            String source = fetchTask.reason.label;
            this.lastSource = source;
            String threadName = fetchTask.threadName;
            if (threadName != null) {
                this.lastSource = source + " from " + threadName + " thread";
            }
            // The server timestamp is copied only when its presence bit, 4, is set.
            if ((poiMessage.bitField & 4) != 0) {
                this.serverTimestamp = poiMessage.timestampMillis;
            }
            // The next periodic refresh is scheduled before the response is processed, and the
            // failure backoff is reset.
            refreshAfter(this.clampedRefreshDelay(), RefreshReason.REFRESH);
            this.backoffMs = 10000;
            // Only the first PLATFORM entry is examined; the loop breaks after it whether or not
            // its lists are empty, and unknown type values count as UNKNOWN_TYPE and are skipped.
            Iterator waypointIterator = poiMessage.waypoints.iterator();
            while (waypointIterator.hasNext()) {
                ConfigMessage configMessage = (ConfigMessage) waypointIterator.next();
                ConfigType waypointType = ConfigType.fromValue(configMessage.typeValue);
                if (waypointType == null) {
                    waypointType = ConfigType.UNKNOWN_TYPE;
                }
                if (waypointType != ConfigType.PLATFORM) {
                    continue;
                }
                NavConfig navConfig = configMessage.navConfig;
                if (navConfig == null) {
                    navConfig = NavConfig.DEFAULT_INSTANCE;
                }
                IntDoubleMapEntry preferredList = navConfig.weights;
                if (preferredList == null) {
                    preferredList = IntDoubleMapEntry.DEFAULT_INSTANCE;
                }
                List preferredIds = preferredList.values;
                NavConfig navConfig2 = configMessage.navConfig;
                if (navConfig2 == null) {
                    navConfig2 = NavConfig.DEFAULT_INSTANCE;
                }
                IntDoubleMapEntry deprecatedList = navConfig2.scores;
                if (deprecatedList == null) {
                    deprecatedList = IntDoubleMapEntry.DEFAULT_INSTANCE;
                }
                List deprecatedIds = deprecatedList.values;
                // Ids are classed by which lists hold them: with weights [1,2] and scores [2,3],
                // id 1 resets PLATFORM_PREFERRED, 2 resets PLATFORM_BOTH and 3 resets
                // PLATFORM_DEPRECATED.
                if (!preferredIds.isEmpty() || !deprecatedIds.isEmpty()) {
                    Iterator preferredIterator = preferredIds.iterator();
                    while (preferredIterator.hasNext()) {
                        int code = ((Integer) preferredIterator.next()).intValue();
                        EventType metric = deprecatedIds.contains(Integer.valueOf(code)) ? EventType.PLATFORM_BOTH : EventType.PLATFORM_PREFERRED;
                        ((IndexedCounter) ((MetricListener) this.flagProvider.get()).resolveMetric(metric)).reset(code);
                    }
                    Iterator deprecatedIterator = deprecatedIds.iterator();
                    while (deprecatedIterator.hasNext()) {
                        int code = ((Integer) deprecatedIterator.next()).intValue();
                        if (!preferredIds.contains(Integer.valueOf(code))) {
                            ((IndexedCounter) ((MetricListener) this.flagProvider.get()).resolveMetric(EventType.PLATFORM_DEPRECATED)).reset(code);
                        }
                    }
                }
                break;
            }
            // The success number and holder are captured under lock so the settings can be applied
            // after the lock is released.
            this.successCount++;
            count = this.successCount;
            localHolder = this.holder;
        }
        synchronized (this.retryLock) {
            // A result is skipped if a later success has already been applied.
            if (count <= this.appliedCount) {
                // already applied newer refresh
                return;
            }
            this.appliedCount = count;
            boolean valid = fetchTask.locale == null ? false : true;
            Checks.verify(valid);
            // Applies the response with the params and locale captured by the task, not the
            // refresher's current values.
            localHolder.store.applySettings(poiMessage, false, fetchTask.clientParams, fetchTask.locale);
        }
    }

    @Override
    protected final void finalize() {
        // Every listener gets onStop when this object is finalized.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RefreshListener) it.next()).onStop();
        }
    }

}
