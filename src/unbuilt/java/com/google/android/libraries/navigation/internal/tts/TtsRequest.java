/*
 * Abstract speech request exposing its source, locale, network type, revision and voice name.
 */
package com.google.android.libraries.navigation.internal.tts;

import java.util.Locale;

public abstract class TtsRequest {
    public abstract TtsSource getData();

    public abstract Locale getLocale();

    public abstract int getNetworkType();

    public abstract int getRevision();

    public abstract String getVoiceName();
}
