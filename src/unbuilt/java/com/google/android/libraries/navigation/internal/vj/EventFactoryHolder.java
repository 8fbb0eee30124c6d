/*
 * Holds one static EventFactory, built once during class initialization.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class EventFactoryHolder {
    public static final EventFactory factory = new EventFactory();
}
