/*
 * nu.r_2 implementation whose a() does nothing, for callers that need a listener.
 */
package com.google.android.libraries.navigation.environment;

public final class NoOpListener implements com.google.android.libraries.navigation.internal.nu.r_2 {
  @Override
  public void a() {}
}
