package com.google.android.libraries.navigation.internal.kq;

import android.graphics.Bitmap;

/** Callback for receiving bitmaps */
public class BitmapSink {
    public void accept(Bitmap bitmap) {
        // On this base class, accept throws NullPointerException, since throw null does that in
        // Java.
        throw null;
    }
}
