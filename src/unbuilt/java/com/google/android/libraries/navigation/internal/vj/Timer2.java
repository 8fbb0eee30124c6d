/*
 * Package-private class with no state, created by TimerFactory and SessionTrackerFactory.
 */
package com.google.android.libraries.navigation.internal.vj;

final class Timer2 {
    public Timer2() {
    }
}
