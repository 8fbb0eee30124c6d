/*
 * Holds map tap listeners in a concurrent deque that MapEventBus changes directly; toString prints
 * what the deque holds.
 */
package com.google.android.libraries.navigation.internal.ov;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class MapTapListenerCollection {
    public final Deque listeners = new ConcurrentLinkedDeque();

    @Override
    public final String toString() {
        return "MapTapListenerCollection{listeners=" + this.listeners.toString() + "}";
    }
}
