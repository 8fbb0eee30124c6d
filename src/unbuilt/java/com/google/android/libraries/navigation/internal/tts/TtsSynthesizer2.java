/*
 * Queued file provider that holds the cache, config, logger, shared priority queue and
 * SynthesisWorker wired up by TtsEngineFactory. Its static helper turns a TtsSource into a
 * TtsAlertParameters request.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;

import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.playback.PlaybackState;
import com.google.android.libraries.navigation.internal.tts2.FileProvider2;
import com.google.android.libraries.navigation.internal.tts2.PrefetchRequest;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.PriorityBlockingQueue;

public final class TtsSynthesizer2 implements FileProvider2 {

    /**
     * Shared zero-length array, so callers that need an empty PrefetchRequest[] do not allocate
     * one.
     */
    public static final PrefetchRequest[] EMPTY_ARRAY = new PrefetchRequest[0];

    public final Application application;
    public final TtsCache cache;
    public final ExperimentConfig config;
    public final Logger logger;
    public final PriorityBlockingQueue queue;
    public final SynthesisWorker task;
    public final PlaybackState voiceSource;

    public TtsSynthesizer2(Application application, TtsCache cache, ExperimentConfig config, Logger logger, PriorityBlockingQueue queue, SynthesisWorker task, PlaybackState voiceSource) {
        this.application = application;
        this.cache = cache;
        this.config = config;
        this.logger = logger;
        this.queue = queue;
        this.task = task;
        this.voiceSource = voiceSource;
    }

    @Override // com.google.android.libraries.navigation.internal.tts2.FileProvider2
    public final void clear() {
        throw null;
    }

    @Override // com.google.android.libraries.navigation.internal.tts2.FileProvider2
    public final File fileFor(TtsSource source) {
        throw null;
    }

    /**
     * The request uses the config epoch and the default locale read at call time. A change of
     * default locale therefore changes the cache key in TtsCache. synthesisMode and flags are both
     * 1, and the voice name comes from the playback state when it has one, else stays empty.
     * Because synthesisMode is fixed at 1 and voiceName starts non-null, the first branch returns.
     * The only exception is when setVoiceName leaves voiceName null; the exception then lists "
     * voiceName".
     */
    public static TtsRequest buildRequest(ExperimentConfig config, TtsSource source, PlaybackState playbackState) {
        int epoch = config.getTextToSpeech().epoch;
        TtsAlertParametersBuilder builder = new TtsAlertParametersBuilder();
        builder.setVoiceName("");
        builder.request = source;
        builder.locale = Locale.getDefault();
        builder.epoch = epoch;
        builder.synthesisMode = 1;
        builder.flags = 1;
        if (playbackState.hasVoiceName()) {
            builder.setVoiceName(playbackState.getVoiceName());
        }
        if (builder.synthesisMode == 1 && builder.voiceName != null) {
            return new TtsAlertParameters(builder.request, builder.locale, builder.epoch, builder.flags, builder.voiceName);
        }
        StringBuilder sb = new StringBuilder();
        if (builder.synthesisMode == 0) {
            sb.append(" epoch");
        }
        if (builder.voiceName == null) {
            sb.append(" voiceName");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
}
