/*
 * Event handler that advances a Stop when a FragmentTransitionCompleteEvent arrives. It marks the
 * transition complete, releases the queued startup tasks, then posts an ImageSetEntryBuilder event
 * on the Stop's bus.
 */
package com.google.android.libraries.navigation.internal.startup3;

import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.trace.Tracer;

import tracing.SpanCloser;

public final class FragmentTransitionHandler extends EventHandler {
    public FragmentTransitionHandler(Class clazz, Stop target, ThreadChecker threadChecker) {
        super(clazz, target, threadChecker);
    }

    @Override
    protected final void onFragmentTransitionComplete(Event2 event) {
        // The target is the Stop given at construction; the cast fails for any other type.
        Stop stop = (Stop) target;
        FragmentTransitionCompleteEvent transitionEvent = (FragmentTransitionCompleteEvent) event;

        // A non-null span is closed at once, leaving a zero-length trace marker.
        if (Tracer.begin("StartupScheduler received OnFragmentTransitionComplete") != null) {
            SpanCloser.closeSpan();
        }

        // Completes the transition before releasing the tasks; the follow-up event is posted only
        // after both calls.
        stop.completeFragmentTransition();
        stop.unleashStartupTasks();

        if (Tracer.begin("StartupScheduler.onFragmentTransitionComplete - unleashStartupCompleteTasks") != null) {
            SpanCloser.closeSpan();
        }

        stop.eventBus.post(new ImageSetEntryBuilder());
    }
}
