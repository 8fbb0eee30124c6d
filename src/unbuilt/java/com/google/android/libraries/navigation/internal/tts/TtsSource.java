/*
 * Abstract speech source that exposes a TileBlob and its text.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.data.TileBlob;

public abstract class TtsSource {
    public abstract TileBlob getSource();

    public abstract String getText();

    /**
     * Gives plain text when the blob is null or equals TileBlob.DEFAULT; otherwise it wraps the
     * text as NLG_Data[...].
     */
    @Override // java.lang.Object
    public final String toString() {
        TileBlob source = getSource();
        if (source == null || TileBlob.DEFAULT.equals(source)) {
            return getText();
        }
        return "NLG_Data[" + getText() + "]";
    }
}
