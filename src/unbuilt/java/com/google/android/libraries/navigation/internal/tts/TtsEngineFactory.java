/*
 * Builds the speech-file providers for a playback request, choosing from the configured mode a
 * direct TtsSynthesizer backed by the TtsEngine, a queued TtsSynthesizer2, or both. create first
 * sets up a TempFileFactory over the private tts-temp directory and schedules its directory setup
 * on executor2. The queued path creates a TtsCache and one PriorityBlockingQueue. That queue is
 * shared by a SynthesisWorker and the TtsSynthesizer2 in front of it. The path also registers a
 * SpeechConfig on the event bus and then starts the worker. The direct path registers a
 * SynthesizerReadyListener on the synthesizer's initialization.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;

import com.google.android.libraries.navigation.internal.checks.ThreadChecker;
import com.google.android.libraries.navigation.internal.collect.ProviderBuilder;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.deferred.ContextProvider;
import com.google.android.libraries.navigation.internal.audioprompt.TtsEngine;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.events.Category;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.https.HttpsConnectionOpener;
import com.google.android.libraries.navigation.internal.playback.PlaybackRequest;
import com.google.android.libraries.navigation.internal.playback.PlaybackState;
import com.google.android.libraries.navigation.internal.requests.SynthesizeTextCallInvoker;
import com.google.android.libraries.navigation.internal.routing.RouteMode;
import com.google.android.libraries.navigation.internal.session.SessionListener;
import com.google.android.libraries.navigation.internal.state.StateSupplier;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tts2.ProviderFactory;
import com.google.android.libraries.navigation.internal.tts2.ProviderPair;
import com.google.android.libraries.navigation.internal.tts2.TtsProviders;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;

public final class TtsEngineFactory implements ProviderFactory {
    private final Application application;
    private final Clock clock;
    private final Executor executor;
    /**
     * Supplies the worker executor; it is read again for every queued synthesizer built.
     */
    private final ContextProvider executorProvider;
    private final Executor executorProvider3;
    private final Boolean falseValue;
    private final EventBus eventBus;
    private final Executor executor2;
    private final HttpsConnectionOpener httpsConnectionOpener;
    private final Logger logger;
    private final PlaybackState playbackState;
    private final StateSupplier stateSupplier;
    private final SessionListener sessionListener;
    private final TtsEngine ttsEngine;
    private final SynthesizeTextCallInvoker synthesizerProvider;

    /**
     * Three Executor parameters share a type, so argument order matters. executor2 drives the
     * cache, temp files and SynthesisInvoker. executor22 is kept as executorProvider3, and
     * executor is handed to SynthesisWorker. bool is stored as falseValue.
     */
    public TtsEngineFactory(Application application, Clock clock, EventBus eventBus, SessionListener sessionListener, StateSupplier stateSupplier, TtsEngine ttsEngine, Logger logger, ContextProvider executorProvider, Executor executor2, Executor executor22, Executor executor, SynthesizeTextCallInvoker synthesizerProvider, PlaybackState playbackState, HttpsConnectionOpener httpsConnectionOpener, Boolean bool) {
        this.application = application;
        this.clock = clock;
        this.eventBus = eventBus;
        this.sessionListener = sessionListener;
        this.stateSupplier = stateSupplier;
        this.ttsEngine = ttsEngine;
        this.logger = logger;
        this.synthesizerProvider = synthesizerProvider;
        this.executorProvider = executorProvider;
        this.executor2 = executor2;
        this.executorProvider3 = executor22;
        this.executor = executor;
        this.playbackState = playbackState;
        this.httpsConnectionOpener = httpsConnectionOpener;
        this.falseValue = bool;
    }

    /**
     * Each call creates a new TtsCache, which schedules another DiskCache initialization on
     * executor2. The same queue instance goes to both the worker and the returned TtsSynthesizer2,
     * and that shared queue is how requests reach the worker.
     */
    private final TtsSynthesizer2 createQueuedSynthesizer(PlaybackRequest playbackRequest, TempFileFactory tempFileFactory, ExperimentConfig experimentConfig) {
        Application application = this.application;
        TtsCache ttsCache = new TtsCache(application, this.executor2, this.clock, experimentConfig);
        PriorityBlockingQueue priorityBlockingQueue = new PriorityBlockingQueue<>();
        Executor workerExecutor = (Executor) this.executorProvider.get();
        SpeechConfig speechConfig = new SpeechConfig(experimentConfig, this.playbackState, this.httpsConnectionOpener);
        ProviderBuilder providerBuilder = new ProviderBuilder();
        Class<Category> categoryClass = Category.class;
        // Registers speechConfig with the event bus for Category events, with the handler details
        // tagged ThreadChecker.MAIN.
        providerBuilder.put(categoryClass, new CategoryDetails(categoryClass, speechConfig, ThreadChecker.MAIN));
        this.eventBus.register(speechConfig, providerBuilder.build());
        SynthesisWorker synthesisWorker = new SynthesisWorker(application, priorityBlockingQueue, playbackRequest, tempFileFactory, experimentConfig, ttsCache, workerExecutor, this.executor, this.logger, speechConfig, new SynthesisInvoker(this.synthesizerProvider, this.executor2, experimentConfig, this.playbackState), this.stateSupplier, this.playbackState);
        TtsSynthesizer2 ttsSynthesizer2 = new TtsSynthesizer2(application, ttsCache, experimentConfig, this.logger, priorityBlockingQueue, synthesisWorker, this.playbackState);
        // The worker is submitted to its own executor only after TtsSynthesizer2 exists, so
        // everything sharing the queue is built before the worker runs.
        synthesisWorker.executor.execute(synthesisWorker);
        return ttsSynthesizer2;
    }

    /**
     * playbackRequest may be null here, because create passes null in the combined mode. Each call
     * allocates a fresh TtsBuffer around the application.
     */
    private final TtsSynthesizer createSynthesizer(PlaybackRequest playbackRequest, TempFileFactory tempFileFactory) {
        this.falseValue.booleanValue();
        TtsBuffer ttsBuffer = new TtsBuffer(this.application);
        TtsSynthesizer ttsSynthesizer = new TtsSynthesizer(ttsBuffer, playbackRequest, this.ttsEngine, tempFileFactory, this.logger, this.sessionListener, this.playbackState);
        ttsSynthesizer.initialization.addListener(new SynthesizerReadyListener(ttsSynthesizer), this.logger);
        return ttsSynthesizer;
    }

    @Override // com.google.android.libraries.navigation.internal.tts2.ProviderFactory
    public final ProviderPair create(PlaybackRequest playbackRequest, ExperimentConfig experimentConfig) {
        TtsSynthesizer2 ttsSynthesizer2;
        TtsSynthesizer ttsSynthesizer;
        // Every create call makes its own TempFileFactory over the same tts-temp directory and
        // queues a TempDirInitializer on that factory's executor, which is executor2.
        TempFileFactory tempFileFactory = new TempFileFactory(this.application.getDir("tts-temp", 0), this.clock, this.executor2);
        tempFileFactory.ttsDir.getAbsolutePath();
        tempFileFactory.executor.execute(new TempDirInitializer(tempFileFactory));
        // A configured mode that maps to 0 is replaced by RouteMode.DEFAULT before it selects a
        // branch.
        int modeOf = RouteMode.modeOf(experimentConfig.getTextToSpeech().mode);
        if (modeOf == 0) {
            modeOf = RouteMode.DEFAULT;
        }
        if (modeOf == 0) {
            throw null;
        }
        // 0: direct synthesizer only, 1: queued synthesizer only, 2: both
        int i = modeOf - 1;
        // Example: modeOf 2 gives i 1, so create returns at once with only a queued synthesizer.
        // modeOf 3 gives i 2 and builds both. Any i outside 0..2 returns a TtsProviders holding
        // two nulls.
        if (i == 0) {
            ttsSynthesizer2 = null;
            ttsSynthesizer = createSynthesizer(playbackRequest, tempFileFactory);
        } else if (i == 1) {
            return new TtsProviders(null, createQueuedSynthesizer(playbackRequest, tempFileFactory, experimentConfig));
        } else if (i == 2) {
            // In the combined mode only the queued synthesizer is tied to playbackRequest; the
            // direct one receives null.
            ttsSynthesizer = createSynthesizer(null, tempFileFactory);
            ttsSynthesizer2 = createQueuedSynthesizer(playbackRequest, tempFileFactory, experimentConfig);
        } else {
            ttsSynthesizer = null;
            ttsSynthesizer2 = null;
        }
        return new TtsProviders(ttsSynthesizer, ttsSynthesizer2);
    }
}
