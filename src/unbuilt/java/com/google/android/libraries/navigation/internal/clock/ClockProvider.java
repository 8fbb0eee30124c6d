/*
 * Supplies the default clock: each get call builds a fresh SystemClockImpl and returns it typed as
 * Object.
 */
package com.google.android.libraries.navigation.internal.clock;

/** The default {@link Clock} provider. */
public final class ClockProvider implements com.google.android.libraries.navigation.internal.provider.Provider2 {
  @Override public final Object get() {
    return new com.google.android.libraries.navigation.internal.clockimpl.SystemClockImpl();
  }
}
