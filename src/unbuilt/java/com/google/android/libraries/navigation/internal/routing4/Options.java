/*
 * Schedules navigation prompts onto one PromptDisplay. At most one prompt is shown, and the others
 * wait in a map keyed by their class. A waiting prompt is shown only when nothing is displayed and
 * the elapsed clock lies between earliestShowTime and latestShowTime. State changes happen under
 * this object's monitor, and showNextPrompt takes promptQueue.lock inside it. onSessionUpdated
 * registers the handlers and queue listener and opens the window, while onVisibilityChanged
 * removes both and clears all prompts.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.audioevent.ValueEvent;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collect.HandlerMap;
import com.google.android.libraries.navigation.internal.collect.HandlerMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Iterables;
import com.google.android.libraries.navigation.internal.collect.PromptMap;
import com.google.android.libraries.navigation.internal.concurrent.ListeningScheduledExecutorService;
import com.google.android.libraries.navigation.internal.display.PromptDisplay;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.listener.NavigationEventListener;
import com.google.android.libraries.navigation.internal.listener.SessionInfo;
import com.google.android.libraries.navigation.internal.model.SegmentWithFlag;
import com.google.android.libraries.navigation.internal.sy.NavEvent;
import com.google.android.libraries.navigation.internal.promptqueue.PromptQueue;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import spans.TraceCloser;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class Options implements NavigationEventListener {
    private final ListeningScheduledExecutorService executor;
    private final PromptDisplay promptDisplay;
    private final EventBus eventBus;
    private final Clock clock;
    private final PromptQueue promptQueue;
    /**
     * Holds waiting prompts, one per class key, in the order kept by the backing LinkedHashMap,
     * which showNextPrompt scans.
     */
    private final PromptMap pendingPrompts;
    private NavEvent currentPrompt;
    /**
     * These two fields bound, in clock.elapsedMillis() terms, the window in which showNextPrompt
     * may show a waiting prompt.
     */
    private long earliestShowTime;
    private long latestShowTime;
    private final GuidanceTagHolder queueListener;

    public Options(EventBus eventBus, PromptDisplay promptDisplay, ListeningScheduledExecutorService executor, Clock clock, PromptQueue promptQueue) {
        PromptMap promptMap = new PromptMap(new LinkedHashMap());
        this.pendingPrompts = promptMap;
        this.queueListener = new GuidanceTagHolder();
        this.eventBus = eventBus;
        this.promptDisplay = promptDisplay;
        this.executor = executor;
        this.clock = clock;
        this.promptQueue = promptQueue;
    }

    /**
     * Cancels every waiting prompt, opens the window fully (0 to Long.MAX_VALUE) and clears the
     * display.
     */
    private final synchronized void resetState() {
        this.pendingPrompts.values().forEach(NavEvent::onCancel);
        this.pendingPrompts.clear();
        this.earliestShowTime = 0;
        this.latestShowTime = Long.MAX_VALUE;
        showPrompt(null);
    }

    private final void showPrompt(NavEvent navEvent) {
        PromptDisplay promptDisplay = this.promptDisplay;
        if (navEvent != null) {
            promptDisplay.setListener(navEvent);
        } else {
            promptDisplay.reset();
        }
        this.currentPrompt = navEvent;
    }

    @Override
    public final void onSessionUpdated(SessionInfo sessionInfo) {
        HandlerMapBuilder builder = new HandlerMapBuilder();
        // Index 0 routes SegmentWithFlag to onRequestDismissPromptEvent and index 1 routes
        // ValueEvent to onValueEvent, as PromptEventListener.dispatch shows.
        builder.put(SegmentWithFlag.class, new PromptEventListener(0, SegmentWithFlag.class, this, ThreadChecker.DEFAULT));
        builder.put(ValueEvent.class, new PromptEventListener(1, ValueEvent.class, this, ThreadChecker.DEFAULT));
        HandlerMap handlers = builder.build();
        this.eventBus.register(this, handlers);
        synchronized (this) {
            this.promptQueue.listeners.add(this.queueListener);
        }
        resetState();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        synchronized (this) {
            this.promptQueue.listeners.remove(this.queueListener);
        }
        this.eventBus.unregister(this);
        resetState();
    }

    public final void enqueue(NavEvent navEvent) {
        synchronized (this) {
            // Enqueuing the prompt already on screen does nothing, and a prompt whose deadline has
            // passed is dropped without onCancel.
            if (navEvent.equals(this.currentPrompt)) {
                return;
            }
            if (navEvent.getDeadline() < this.clock.now().toEpochMilli()) {
                return;
            }
            // A dismissible prompt skips the queue and the time window and takes the display at
            // once, without onCancel on the prompt it displaces.
            if (navEvent.isDismissible()) {
                showPrompt(navEvent);
                return;
            }
            PromptMap promptMap = this.pendingPrompts;
            Class<?> cls = navEvent.getClass();
            // The prompt is stored under its class, then showNextPrompt runs at once, so with an
            // empty display and an open window it may appear immediately.
            PromptMap.cast(cls, promptMap.putValue(cls, navEvent));
            showNextPrompt();
        }
    }

    public final synchronized void removeExpired() {
        if (!this.pendingPrompts.isEmpty()) {
            // Waiting prompts for which isVisible() returns true are cancelled and removed from
            // the map.
            ImmutableList expired = ImmutableList.copyOf(Iterables.filter(this.pendingPrompts.values(),
                    prompt -> ((NavEvent) prompt).isVisible()));
            if (!expired.isEmpty()) {
                expired.size();
                expired.forEach((Consumer<NavEvent>) NavEvent::onCancel);
                this.pendingPrompts.values().removeAll(expired);
            }
        }
        NavEvent navEvent = this.currentPrompt;
        // When the shown prompt reports isVisible(), a SegmentWithFlag for it is posted; the
        // handler registered in onSessionUpdated maps that event type to
        // onRequestDismissPromptEvent.
        if (navEvent != null && navEvent.isVisible()) {
            this.eventBus.post(new SegmentWithFlag(this.currentPrompt, true));
        }
    }

    public final void showNextPrompt() {
        NavEvent navEvent;
        synchronized (this) {
            // Nothing is taken from the queue while a prompt is shown; a later call from enqueue,
            // updateLatestShowTime or the task scheduled in onValueEvent pulls the next one.
            if (this.currentPrompt == null) {
                long elapsed = this.clock.elapsedMillis();
                // A queued prompt is only shown inside the allowed time window.
                if (elapsed < this.earliestShowTime || elapsed > this.latestShowTime) {
                    return;
                }
                PromptQueue promptQueue = this.promptQueue;
                PromptMap promptMap = this.pendingPrompts;
                synchronized (promptQueue.lock) {
                    // The first waiting prompt that promptQueue.readyFilter accepts is chosen, and
                    // the filter runs under the queue's lock nested inside this object's monitor.
                    navEvent = (NavEvent) Iterables.getFirst(Iterables.filter(promptMap.values(), promptQueue.readyFilter), null);
                }
                if (navEvent != null) {
                    this.pendingPrompts.remove(navEvent.getClass());
                    showPrompt(navEvent);
                }
            }
        }
    }

    public final void onValueEvent(ValueEvent valueEvent) {
        synchronized (this) {
            // Any value other than 1 closes the window by pushing earliestShowTime to
            // Long.MAX_VALUE until an event with value 1 arrives.
            if (valueEvent.value != 1) {
                this.earliestShowTime = Long.MAX_VALUE;
            } else {
                // With value 1 the window reopens 3000 ms from now, so elapsed 10000 gives 13000.
                // A task scheduled after the same delay retries showNextPrompt, so a waiting
                // prompt appears without another enqueue.
                this.earliestShowTime = 3000 + this.clock.elapsedMillis();
                this.executor.schedule(new Runnable() {
                    @Override
                    public final void run() {
                        Options.this.showNextPrompt();
                    }
                }, 3000, TimeUnit.MILLISECONDS);
            }
        }
    }

    final synchronized void updateLatestShowTime(long time) {
        // Waiting prompts past their deadline are cancelled and removed first, so showNextPrompt
        // below cannot pick them.
        Iterator<NavEvent> it = this.pendingPrompts.values().iterator();
        while (it.hasNext()) {
            NavEvent next = it.next();
            if (next.getDeadline() < this.clock.now().toEpochMilli()) {
                next.onCancel();
                it.remove();
            }
        }
        // The window closes 20000 ms before the given time, so time 50000 gives a latestShowTime
        // of 30000.
        this.latestShowTime = time + (-20000);
        showNextPrompt();
    }

    public final synchronized void onRequestDismissPromptEvent(SegmentWithFlag segmentWithFlag) {
        TraceSpan span = Tracer.beginSpan("PromptScheduler.onRequestDismissPromptEvent");
        try {
            NavEvent segment = segmentWithFlag.segment;
            // Only the prompt currently shown is cleared, compared by reference; a dismiss request
            // for any other prompt is ignored.
            if (this.currentPrompt == segment) {
                showPrompt(null);
            }
        } catch (Throwable t) {
            // On an exception the trace span is still ended, and any failure while ending it is
            // attached as suppressed before the rethrow.
            if (span != null) {
                try {
                    TraceCloser.endSpan();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
            }
            throw t;
        }
        if (span != null) {
            TraceCloser.endSpan();
        }
    }

    public final synchronized void clearAll() {
        if (!this.pendingPrompts.isEmpty()) {
            this.pendingPrompts.values().forEach(NavEvent::onCancel);
            this.pendingPrompts.clear();
        }
        if (this.currentPrompt != null) {
            showPrompt(null);
        }
    }

    public final synchronized void removePending(Class cls) {
        // The waiting prompt is dropped without onCancel being called.
        this.pendingPrompts.remove(cls);
    }
}
