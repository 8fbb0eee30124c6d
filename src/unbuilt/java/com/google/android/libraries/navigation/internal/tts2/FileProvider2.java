/*
 * Contract that maps each TtsSource to a File, plus clear, whose effect each implementation
 * defines.
 */
package com.google.android.libraries.navigation.internal.tts2;

import com.google.android.libraries.navigation.internal.tts.TtsSource;

import java.io.File;

public interface FileProvider2 {
    void clear();

    File fileFor(TtsSource ttsSource);
}
