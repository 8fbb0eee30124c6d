/*
 * Turns a voice instruction into a rendered prompt, and cancels rendering.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.announcement.VoiceInstruction;

public interface RendererSink {
    RenderedPrompt prepare(VoiceInstruction voiceInstruction);
    void cancel();
}
