/*
 * Provider that returns a new RequestDeadlines on every get call.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.inject.Provider;

public final class ManagerFactory implements Provider {

  @Override
  public Object get() {
    return new RequestDeadlines();
  }
}
