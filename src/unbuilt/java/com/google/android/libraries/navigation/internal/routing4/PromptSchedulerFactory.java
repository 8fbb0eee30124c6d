/*
 * A factory that builds a new Options scheduler on each get(), fetching the event bus, display,
 * clock and prompt queue from their providers at that moment.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.display.PromptDisplay;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.promptqueue.PromptQueue;
import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;

public final class PromptSchedulerFactory implements Factory {
    private final Provider eventBusProvider;
    private final Provider promptDisplayProvider;
    /**
     * Must be a MethodRefTaskCombiner, because get() casts it to that type.
     */
    private final Provider executorProvider;
    private final Provider clockProvider;
    private final Provider promptQueueProvider;

    public PromptSchedulerFactory(Provider eventBus, Provider display, Provider executor, Provider clock, Provider queue) {
        this.eventBusProvider = eventBus;
        this.promptDisplayProvider = display;
        this.executorProvider = executor;
        this.clockProvider = clock;
        this.promptQueueProvider = queue;
    }

    @Override
    public final Object get() {
        // The executor is not fetched through Provider.get(). The provider is cast to
        // MethodRefTaskCombiner and its get() supplies the executor, so any other provider type
        // fails here with ClassCastException.
        return new Options(
                (EventBus) eventBusProvider.get(),
                (PromptDisplay) promptDisplayProvider.get(),
                ((MethodRefTaskCombiner) executorProvider).get(),
                (Clock) clockProvider.get(),
                (PromptQueue) promptQueueProvider.get()
        );
    }
}
