/*
 * Wraps an aep.a_2 provider and returns the provider object itself from a(), not the result of
 * provider.a(), so nothing is evaluated until the caller does it.
 */
package com.google.android.libraries.navigation;

public final class Stop implements com.google.android.libraries.navigation.internal.afp.a_2 {
  public final com.google.android.libraries.navigation.internal.aep.a_2 provider;

  public Stop(com.google.android.libraries.navigation.internal.aep.a_2 provider) {
    this.provider = provider;
  }

  @Override
  public Object a() {
    return this.provider;
  }
}
