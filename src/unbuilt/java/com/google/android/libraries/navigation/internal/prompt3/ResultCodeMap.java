/*
 * Maps PlaybackResult codes, offset by one, to small indices: FINISHED to 1 and INTERRUPTED to 2,
 * with every other slot left at zero.
 */
package com.google.android.libraries.navigation.internal.prompt3;

import com.google.android.libraries.navigation.internal.audioprompt.PlaybackResult;

final class ResultCodeMap {
    static final int[] indices = new int[PlaybackResult.values().length];

    static {
        try {
            indices[PlaybackResult.FINISHED - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[PlaybackResult.INTERRUPTED - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
