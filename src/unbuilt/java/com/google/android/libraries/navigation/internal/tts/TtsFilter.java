/*
 * Predicate deciding whether a TtsSource, together with a string, is accepted.
 */
package com.google.android.libraries.navigation.internal.tts;

interface TtsFilter {
    boolean accept(TtsSource ttsSource, String str);
}
