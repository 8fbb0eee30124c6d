/*
 * Coalesces cache commit requests so that at most one commit loop runs at a time. scheduleCommit
 * moves the shared state and either submits a CommitRunnable to the executor right away or
 * schedules it after a delay. The runnable reads and writes the same state under this object's
 * monitor. A request that arrives while a pass is running is not lost: it turns into one extra
 * pass rather than a second concurrent run.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.cachestore.CacheOperation;
import com.google.android.libraries.navigation.internal.cachestore.CacheSource;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import java.util.concurrent.TimeUnit;

public class CacheCommitter {
    private static final Logger LOGGER = Logger.forName("com.google.android.libraries.navigation.internal.qi.cd");
    /**
     * Wait before a non-late commit starts: 1000 ms for GMM_SATELLITE responses, 3000 ms for every
     * other status.
     */
    private final long delayMillis;
    public final ResponseStatus mapType;
    public final CacheSource source;
    public final CacheOperation commitOp;
    public final CacheOperation finishOp;
    /**
     * Holds one CacheState value and is read and written only while synchronized on this object,
     * both here and in CommitRunnable.
     */
    public int state;
    private final Executor2 scheduler;

    public CacheCommitter(
            ResponseStatus responseStatus, CacheSource cacheSource, CacheOperation cacheOperation, CacheOperation finishOp, Executor2 executor) {
        state = CacheState.IDLE;
        mapType = responseStatus;
        source = cacheSource;
        this.finishOp = finishOp;
        commitOp = cacheOperation;
        long delay = 3000L;
        if (responseStatus == ResponseStatus.GMM_SATELLITE) {
            delay = 1000L;
        }

        delayMillis = delay;
        scheduler = executor;
    }

    /**
     * When isLate is true, the commit is started at once instead of after delayMillis. Repeated
     * calls while a run is already scheduled or queued do nothing.
     */
    public final synchronized void scheduleCommit(boolean isLate) {
        int state = this.state;
        if (isLate) {
            // If the committer is IDLE or a delayed run is waiting, a late request starts a run
            // now. The delayed runnable still fires later, but it finds the state no longer
            // scheduled and returns.
            if (state != CacheState.IDLE && state != CacheState.SCHEDULED_DELAYED) {
                if (state == CacheState.SCHEDULED_NOW
                        || state == CacheState.PASS_PENDING)
                    return;
                // When a pass is executing, marking PASS_PENDING makes CommitRunnable's loop run
                // one more pass once the current one finishes.
                if (state == CacheState.RUNNING) {
                    this.state = CacheState.PASS_PENDING;
                    return;
                }
            } else {
                this.state = CacheState.SCHEDULED_NOW;
                scheduler.execute(new CommitRunnable(this));
                return;
            }
        } else if (state != CacheState.IDLE) {
            if (state != CacheState.SCHEDULED_DELAYED && state != CacheState.SCHEDULED_NOW) {
                if (state == CacheState.PASS_PENDING) {
                    return;
                }
            } else {
                return;
            }
            // If the committer is RUNNING, a non-late request is also folded into one extra pass
            // rather than a new schedule.
            if (state == CacheState.RUNNING) {
                this.state = CacheState.PASS_PENDING;
                return;
            }
        } else {
            this.state = CacheState.SCHEDULED_DELAYED;
            // Submits the delayed run and tracks the returned future with the same executor.
            com.google.android.libraries.navigation.internal.futures.FutureTracker.track(scheduler.schedule(new CommitRunnable(this), delayMillis, TimeUnit.MILLISECONDS), scheduler);
        }
    }
}
