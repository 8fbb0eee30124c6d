/*
 * Fixed au.k_2 implementation: a() always returns DISCONNECTED and b() does nothing, so the
 * reported state never changes.
 */
package com.google.android.libraries.navigation.environment;

final class DisconnectedConnectionState implements com.google.android.libraries.navigation.internal.au.k_2 {

  public DisconnectedConnectionState() {}

  @Override
  public com.google.android.libraries.navigation.internal.au.j_2 a() {
    return com.google.android.libraries.navigation.internal.au.j_2.DISCONNECTED;
  }

  @Override
  public void b() {}
}
