/*
 * Base for receivers of a single string result through onResult.
 */
package com.google.android.libraries.navigation.internal.tts;

abstract class TtsCallback {
    public abstract void onResult(String str);

    public TtsCallback() {
    }
}
