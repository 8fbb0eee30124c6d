/*
 * Provider that builds and wires the startup Stop. It resolves an executor, an event bus and
 * client parameters from three sources, and resets the Stop's latch if it was already released. It
 * then starts the Stop's initializer, registers a FragmentTransitionHandler for the Stop on the
 * event bus, and adds StartupCompletionTask as a listener on the task runner that runs on the main
 * thread. All of this runs inside a trace span that is closed on both success and failure.
 */
package com.google.android.libraries.navigation.internal.startup3;

import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.clientparameters.ClientParameters;
import com.google.android.libraries.navigation.internal.concurrent.TracedTasks;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.parameters.ClientParametersProvider;
import com.google.android.libraries.navigation.internal.trace.TraceSpan;
import com.google.android.libraries.navigation.internal.trace.Tracer;
import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;
import com.google.android.libraries.navigation.internal.collect.HandlerMapBuilder;
import com.google.android.libraries.navigation.internal.executors.Executor2;
import com.google.android.libraries.navigation.internal.executors.MainThreadExecutor;

import java.util.concurrent.CountDownLatch;

import tracing.SpanCloser;

public final class StartupSchedulerProvider implements Provider2 {
    private final ConfigSource taskCombiner;
    private final ConfigSource eventBus;
    private final ConfigSource featureProvider;

    public StartupSchedulerProvider(ConfigSource taskCombiner, ConfigSource eventBus, ConfigSource featureProvider) {
        this.taskCombiner = taskCombiner;
        this.eventBus = eventBus;
        this.featureProvider = featureProvider;
    }

    @Override
    public final Object create() {
        // Each source is cast to a concrete type before get is called, so a source of another type
        // fails with ClassCastException.
        Executor2 scheduler = ((MethodRefTaskCombiner) taskCombiner).get();
        EventBus eventBus = (EventBus) this.eventBus.get();
        ClientParameters featureProvider = ((ClientParametersProvider) this.featureProvider).get();

        Stop stop = new Stop(scheduler, eventBus, featureProvider);
        TraceSpan span = Tracer.begin("MapEnvironmentImpl - startupScheduler.init");
        try {
            CountDownLatch latch = stop.latch;
            // A latch already at zero has been released before. The Stop is reset and given a
            // fresh single-count latch before it restarts.
            if (latch.getCount() == 0) {
                stop.resetter.reset();
                stop.latch = new CountDownLatch(1);
            }

            stop.initializer.start();

            EventBus registry = stop.eventBus;
            HandlerMapBuilder builder = new HandlerMapBuilder();

            // Routes FragmentTransitionCompleteEvent to a handler that calls back into this Stop,
            // with ThreadChecker.DEFAULT as its thread rule.
            FragmentTransitionHandler handler = new FragmentTransitionHandler(FragmentTransitionCompleteEvent.class, stop, ThreadChecker.DEFAULT);
            builder.put(FragmentTransitionCompleteEvent.class, handler);

            // Registers the Stop as subscriber together with the built handler map.
            registry.register(stop, builder.build());

            // The completion task is wrapped by TracedTasks and added as a listener that runs on
            // MainThreadExecutor.
            stop.taskRunner.get().addListener(TracedTasks.wrapRunnable(new StartupCompletionTask(stop)), MainThreadExecutor.INSTANCE);
        } catch (Throwable throwable) {
            // On failure the span is closed, any error from closing it is attached as suppressed,
            // and the original throwable is rethrown unchanged.
            if (span != null) {
                try {
                    SpanCloser.closeSpan();
                } catch (Throwable throwable2) {
                    throwable.addSuppressed(throwable2);
                }
            }
            throw throwable;
        }

        // On success the span is closed once, after all the wiring is done.
        if (span != null) {
            SpanCloser.closeSpan();
        }

        return stop;
    }
}
