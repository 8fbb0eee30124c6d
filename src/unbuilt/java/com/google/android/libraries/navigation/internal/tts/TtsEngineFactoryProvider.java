/*
 * Assembles a new TtsEngineFactory from fifteen injected ConfigSource dependencies on each get
 * call. Most sources are read through their generic get and cast to the expected type. The
 * application, I/O executor, background executor and callback executor sources are instead cast to
 * ValueSource, StateProvider, TaskChainer and ExecutorProvider, and their own accessors are used.
 * Passing any other source class for these makes get fail with ClassCastException. The
 * executor-supplier source is not read here; Providers.contextOf wraps it so the factory can fetch
 * an executor later.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;

import com.google.android.libraries.navigation.internal.binding.Provider2;
import com.google.android.libraries.navigation.internal.binding.Providers;
import com.google.android.libraries.navigation.internal.binding.ValueSource;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.deferred.ContextProvider;
import com.google.android.libraries.navigation.internal.audioprompt.TtsEngine;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.flags.TtsFlags;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.https.HttpsConnectionOpener;
import com.google.android.libraries.navigation.internal.playback.PlaybackState;
import com.google.android.libraries.navigation.internal.requests.SynthesizeTextCallInvoker;
import com.google.android.libraries.navigation.internal.scheduling.ExecutorProvider;
import com.google.android.libraries.navigation.internal.session.SessionListener;
import com.google.android.libraries.navigation.internal.state.StateSupplier;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.scheduler.TaskChainer;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class TtsEngineFactoryProvider implements Provider2 {
    private final ConfigSource applicationProvider;
    private final ConfigSource clockProvider;
    private final ConfigSource eventBusProvider;
    private final ConfigSource sessionListenerProvider;
    private final ConfigSource stateSupplierProvider;
    private final ConfigSource ttsEngineProvider;
    private final ConfigSource loggerProvider;
    private final ConfigSource executorSupplierProvider;
    private final ConfigSource ioExecutorProvider;
    private final ConfigSource backgroundExecutorProvider;
    private final ConfigSource callbackExecutorProvider;
    private final ConfigSource synthesizerProvider;
    private final ConfigSource playbackStateProvider;
    private final ConfigSource speechProvider;
    private final ConfigSource lifecycleProvider;

    /**
     * Arguments are stored by position in this order: application, clock, event bus, session
     * listener, state supplier, TTS engine, logger, executor supplier, I/O executor, background
     * executor, callback executor, synthesizer, playback state and two further sources. Callers
     * must pass them in that order.
     */
    public TtsEngineFactoryProvider(ConfigSource configSource, ConfigSource configSource2, ConfigSource configSource3, ConfigSource configSource4, ConfigSource configSource5, ConfigSource configSource6, ConfigSource configSource7, ConfigSource configSource8, ConfigSource configSource9, ConfigSource configSource10, ConfigSource configSource11, ConfigSource configSource12, ConfigSource configSource13, ConfigSource configSource14, ConfigSource configSource15) {
        this.applicationProvider = configSource;
        this.clockProvider = configSource2;
        this.eventBusProvider = configSource3;
        this.sessionListenerProvider = configSource4;
        this.stateSupplierProvider = configSource5;
        this.ttsEngineProvider = configSource6;
        this.loggerProvider = configSource7;
        this.executorSupplierProvider = configSource8;
        this.ioExecutorProvider = configSource9;
        this.backgroundExecutorProvider = configSource10;
        this.callbackExecutorProvider = configSource11;
        this.synthesizerProvider = configSource12;
        this.playbackStateProvider = configSource13;
        this.speechProvider = configSource14;
        this.lifecycleProvider = configSource15;
    }

    /**
     * Each call asks every source again and builds a fresh factory, with a new
     * HttpsConnectionOpener and the current TtsFlags.get() value as its Boolean.
     */
    @Override // com.google.android.libraries.navigation.internal.binding.Provider2
    public final TtsEngineFactory get() {
        Application application = (Application) ((ValueSource) this.applicationProvider).value;
        Clock clock = (Clock) this.clockProvider.get();
        EventBus eventBus = (EventBus) this.eventBusProvider.get();
        SessionListener sessionListener = (SessionListener) this.sessionListenerProvider.get();
        StateSupplier stateSupplier = (StateSupplier) this.stateSupplierProvider.get();
        TtsEngine ttsEngine = (TtsEngine) this.ttsEngineProvider.get();
        Logger logger = (Logger) this.loggerProvider.get();
        ConfigSource configSource = this.executorSupplierProvider;
        ConfigSource configSource2 = this.ioExecutorProvider;
        ConfigSource configSource3 = this.backgroundExecutorProvider;
        ContextProvider contextProvider = Providers.contextOf(configSource);
        // This value becomes the factory's executor2, which drives its cache, temp files and
        // invoker. The TaskChainer value becomes executorProvider3, and the ExecutorProvider value
        // becomes executor, which goes to SynthesisWorker.
        Executor2 ioExecutor = ((StateProvider) configSource2).get();
        return new TtsEngineFactory(application, clock, eventBus, sessionListener, stateSupplier, ttsEngine, logger, contextProvider, ioExecutor, ((TaskChainer) configSource3).get(), ((ExecutorProvider) this.callbackExecutorProvider).get(), (SynthesizeTextCallInvoker) this.synthesizerProvider.get(), (PlaybackState) this.playbackStateProvider.get(), new HttpsConnectionOpener(), TtsFlags.get());
    }
}
