/*
 * Empty synchronized methods that only acquire and release this instance's monitor.
 */
package com.google.android.libraries.navigation.internal.kh;

public final class SyncGate {
  public final synchronized void begin() {}

  public final synchronized void end() {}
}
