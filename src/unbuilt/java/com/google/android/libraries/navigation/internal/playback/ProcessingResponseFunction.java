/*
 * Maps a voice state to TRUE only when it is PROCESSING and the captured prompt options are
 * RESPONSE or RESPONSE_KEEP_PLAYING_ON_STOP_NAVIGATION; a null state or null options give FALSE.
 * In createAlert a TRUE here makes BothConditionsCheck FALSE, so the alert is not suppressed.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.audioprompt.PromptOptions;
import com.google.android.libraries.navigation.internal.functions.Function3;
import com.google.android.libraries.navigation.internal.voice.VoiceState;

final class ProcessingResponseFunction implements Function3 {

    final PromptOptions navigationMode;

    public ProcessingResponseFunction(PromptOptions navigationMode) {
        this.navigationMode = navigationMode;
    }

    @Override
    public final Object apply(Object obj) {
        VoiceState state = (VoiceState) obj;
        boolean result = false;
        if (state == VoiceState.PROCESSING) {
            if (navigationMode == PromptOptions.RESPONSE ||
                navigationMode == PromptOptions.RESPONSE_KEEP_PLAYING_ON_STOP_NAVIGATION) {
                result = true;
            }
        }
        return result;
    }
}
