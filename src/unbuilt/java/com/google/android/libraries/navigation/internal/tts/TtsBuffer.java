/*
 * Pairs an Application with one 64 KiB (65536-byte) static buffer that every instance shares.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;

final class TtsBuffer {
    public static final byte[] buffer = new byte[65536];
    public final Application application;

    public TtsBuffer(Application application) {
        this.application = application;
    }
}
