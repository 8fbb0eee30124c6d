/*
 * Provider that returns a new NoOpStatus on every get call.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.inject.Provider;

/** Creates {@code NoOpStatus} instances. */
public final class NoOpStatusFactory implements Provider {
  @Override
  public Object get() {
    return new NoOpStatus();
  }
}
