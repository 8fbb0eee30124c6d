/*
 * Builds the local and network FileProvider2 pair for one playback session, given its experiment
 * config.
 */
package com.google.android.libraries.navigation.internal.tts2;

import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.playback.PlaybackSession;

public interface ProviderFactory {
    ProviderPair create(PlaybackSession playbackSession, ExperimentConfig experimentConfig);
}
