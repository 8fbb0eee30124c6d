/*
 * Builds a new ExecutorThreadChecker around the executor that the wrapped source yields, once per
 * get() call.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.provision.ConfigSource;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.threading.ExecutorThreadChecker;

public final class ReporterBundleProvider implements Provider2 {

  private final ConfigSource bridgeProvider;

  public ReporterBundleProvider(ConfigSource bridgeProvider) {
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public final Object get() {
    ConfigSource bridgeProvider = this.bridgeProvider;
    // The source is cast to StateProvider to call its typed get(). A source of any other type
    // throws ClassCastException here.
    StateProvider stateProvider = (StateProvider) bridgeProvider;
    Executor2 executor = stateProvider.get();
    return new ExecutorThreadChecker(executor);
  }
}
