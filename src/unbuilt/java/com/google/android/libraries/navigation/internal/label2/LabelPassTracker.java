/*
 * Tracks whether a label pass is running or has finished, mirrors that state into a shared ready
 * flag, and holds two lists of post-pass listeners. startPass and finishPass are driven by the
 * controller, isIdle answers completion queries, and the controller reads the lists directly when
 * it queues listeners; all access goes through the tracker's monitor.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.loglevel.LogLevel;
import com.google.android.libraries.navigation.internal.logutil.LogUtil;
import com.google.android.libraries.navigation.internal.observable.MutableValue;

import java.util.ArrayList;
import java.util.List;

class LabelPassTracker {

    private static final Logger LOGGER;
    /**
     * The controller's passReady value; both startPass and finishPass set it to false.
     */
    public final MutableValue readyFlag;
    /**
     * When true, isIdle also requires that no pass has been started.
     */
    private final boolean requireIdle;
    public boolean started;
    public boolean finished;
    public boolean inProgress;
    /**
     * finishPass swaps these two lists: listeners queued during a pass become pending afterwards.
     */
    public List pendingListeners;
    public List nextListeners;

    static {
        LOGGER = Logger.forName("com.google.android.libraries.navigation.internal.pk.bq$a");
    }

    public LabelPassTracker(MutableValue flag, boolean requireIdle) {
        this.readyFlag = flag;
        this.requireIdle = requireIdle;
        this.pendingListeners = new ArrayList();
        this.nextListeners = new ArrayList();
    }

    /**
     * Also called for requests made before a session exists, so started can be true with nothing
     * running.
     */
    final synchronized void startPass() {
        this.inProgress = true;
        this.started = true;
        this.readyFlag.setValue(Boolean.FALSE);
    }

    /**
     * Example: a listener queued in nextListeners while a pass runs ends up in pendingListeners
     * here, and the old pending list becomes nextListeners. If that old list still held entries,
     * they are logged and cleared.
     */
    final synchronized void finishPass() {
        this.finished = true;
        this.inProgress = false;
        this.started = false;
        this.readyFlag.setValue(Boolean.FALSE);
        List old_pending = this.pendingListeners;
        this.pendingListeners = this.nextListeners;
        this.nextListeners = old_pending;
        if (!old_pending.isEmpty()) {
            Logger logger = LabelPassTracker.LOGGER;
            LogUtil.log(LogLevel.DEBUG_FATAL,
                    "Logic error in label pass completion; had pending listeners when starting a new pass", '\u037a', logger);
            this.nextListeners.clear();
        }
    }

    /**
     * With requireIdle, idle means none of inProgress, finished or started is set; without it,
     * only inProgress and finished are checked. After startPass both modes return false.
     */
    final synchronized boolean isIdle() {
        boolean idle;
        if (this.requireIdle) {
            if (!this.inProgress && (!this.finished)) {
                if (this.started) {
                    idle = false;
                } else {
                    idle = true;
                }
            } else {
                idle = false;
            }
        } else {
            if (!this.inProgress && (!this.finished)) {
                idle = true;
            } else {
                idle = false;
            }
        }
        return idle;
    }
}
