/*
 * Runs the commit loop for one CacheCommitter, sharing that committer's state field and monitor.
 * Each pass executes commitOp outside the lock, and the loop continues while new requests arrive.
 * For example, if scheduleCommit is called during a pass, the state goes from RUNNING to
 * PASS_PENDING. The next check then starts a second pass, and the check after that finds RUNNING
 * and stops at IDLE.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.cachestore.CacheOperation;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

final class CommitRunnable implements Runnable {
    final CacheCommitter committer;

    public CommitRunnable(CacheCommitter cacheCommitter) {
        committer = cacheCommitter;
    }

    @Override
    public final void run() {
        synchronized (committer) {
            // A runnable whose schedule was superseded finds a non-scheduled state and exits
            // without work.
            if (committer.state != CacheState.SCHEDULED_DELAYED && committer.state != CacheState.SCHEDULED_NOW)
                return;
            // Starting in PASS_PENDING guarantees the first loop check runs at least one pass.
            committer.state = CacheState.PASS_PENDING;
        }
        int state;
        // Runs commit passes until no new request arrived during the last pass.
        try (TraceSpan traceSpan = Tracer.startSpan("Cache commit run ", committer.mapType)) {
            while(true) {
                CacheOperation commitOp;
                synchronized (committer) {
                    // RUNNING still being set means no request arrived during the last pass, so
                    // the loop ends at IDLE.
                    if (committer.state == CacheState.RUNNING) {
                        state = committer.state = CacheState.IDLE;
                        break;
                    }
                    committer.state = CacheState.RUNNING;
                    commitOp = committer.commitOp;
                }
                if (commitOp != null) {
                    try (TraceSpan traceSpan1 = Tracer.startSpan("Cache commit pass ", committer.mapType)) {
                        commitOp.execute();
                    }
                }
            }
        } catch (Throwable throwable) {
            // On failure, any in-progress state is reset to IDLE so later scheduleCommit calls can
            // start a new run. The error is then rethrown.
            synchronized (committer) {
                if (committer.state == CacheState.RUNNING
                        || committer.state == CacheState.PASS_PENDING)
                    committer.state = CacheState.IDLE;
            }
            throw throwable;
        }
        // This changes the state only while it is still in a pass state. A run scheduled after the
        // loop ended is left untouched.
        synchronized (committer) {
            if (committer.state == CacheState.RUNNING
                    || committer.state == CacheState.PASS_PENDING)
                committer.state = state;
        }
    }
}
