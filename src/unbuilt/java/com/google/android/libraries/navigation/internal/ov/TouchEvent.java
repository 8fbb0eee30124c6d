/*
 * Touch event that carries a map delegate for touch listeners to use, and both constructors set
 * that delegate.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.os.MapDelegate;

public final class TouchEvent {
    public final MapDelegate delegate;

    public TouchEvent(MapDelegate delegate) {
        this.delegate = delegate;
    }

    public TouchEvent(MapDelegate delegate, byte[] bytes) {
        this.delegate = delegate;
    }
}
