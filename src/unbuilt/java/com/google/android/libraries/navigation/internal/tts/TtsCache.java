/*
 * Maps text-to-speech requests to files held in a disk store under the app's private tts-cache
 * directory, keyed by a hash of the request's parameters. The constructor sizes a DiskCache from
 * config, falling back to defaults, and schedules its initialize on the given executor instead of
 * running it inline. getCachedFile then hashes a request and asks the store for a path.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;

import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class TtsCache {
    public final DiskCache store;

    /**
     * The cast means any TtsRequest that is not a TtsAlertParameters fails with
     * ClassCastException. The key is the decimal form of an Arrays.hashCode over text, locale,
     * epoch and a mode tag ("NETWORK" when synthesisMode is nonzero, else empty). The voice name
     * is added only when non-empty, so requests without one hash over four fields. Being a hash,
     * distinct requests can share a key.
     */
    static String cacheKey(TtsRequest request) {
        String str;
        TtsAlertParameters ttsAlertParameters = (TtsAlertParameters) request;
        if (ttsAlertParameters.synthesisMode != 0) {
            str = NetworkTypes.networkTypeName(1);
        } else {
            str = "";
        }
        String voiceName = ttsAlertParameters.voiceName;
        if (voiceName.isEmpty()) {
            return Integer.toString(Arrays.hashCode(new Object[]{ttsAlertParameters.structuredSpokenText, ttsAlertParameters.locale, Integer.valueOf(ttsAlertParameters.epoch), str}));
        }
        return Integer.toString(Arrays.hashCode(new Object[]{ttsAlertParameters.structuredSpokenText, ttsAlertParameters.locale, Integer.valueOf(ttsAlertParameters.epoch), str, voiceName}));
    }

    public TtsCache(Application application, Executor executor, Clock clock, ExperimentConfig config) {
        String absolutePath = application.getDir("tts-cache", 0).getAbsolutePath();
        long cacheSizeBytes = config.getTextToSpeech().cacheSizeBytes;
        // Nonpositive configured values fall back to defaults: 50 MiB (52428800 bytes) and 1000
        // entries.
        if (cacheSizeBytes <= 0) {
            cacheSizeBytes = 52428800;
        }
        int cacheEntryLimit = config.getTextToSpeech().cacheEntryLimit;
        DiskCache diskCache = new DiskCache(executor, clock, config, absolutePath, cacheSizeBytes, cacheEntryLimit > 0 ? cacheEntryLimit : 1000);
        executor.execute(diskCache::initialize);
        this.store = diskCache;
    }

    /**
     * Returns null when the key is absent or lookup yields no path; otherwise it wraps the
     * returned path in a File without checking that the file exists.
     */
    public File getCachedFile(TtsRequest request) {
        DiskCache diskCache = this.store;
        String cacheKey = cacheKey(request);
        if (!diskCache.contains(cacheKey)) {
            return null;
        }
        String lookup = this.store.lookup(cacheKey);
        if (lookup != null) {
            return new File(lookup);
        }
        return null;
    }
}
