/*
 * Keeps one static TimerFactory, created during this holder's class initialization.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class TimerHolder {
    public static final TimerFactory factory = new TimerFactory();
}
