/*
 * Creates a Storage on each create call. It takes the Application held by the context source, the
 * lookup from the config source, and the executor from the bundle source, and keys the Storage
 * with the process id as a decimal string. The warmup source is asked for its value before the
 * Storage is built, and that value is discarded.
 */
package com.google.android.libraries.navigation.internal.storagemodule;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrency.BetaProvider;
import com.google.android.libraries.navigation.internal.concurrentutil.Executor2;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.ProviderHolder;
import com.google.android.libraries.navigation.internal.location.LocationMapHelper;
import com.google.android.libraries.navigation.internal.process.ProcessInfo;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.storage.EnumFormatLookupI;
import com.google.android.libraries.navigation.internal.storage.Storage;

/** Factory that creates the {@link Storage} from its injected dependencies. */
public final class BuildInfoProvider implements Provider2 {
  private final ConfigSource contextProvider;
  private final ConfigSource configProvider;
  private final ConfigSource bundleProvider;
  private final ConfigSource warmupProvider;

  public BuildInfoProvider(
      ConfigSource contextProvider,
      ConfigSource configProvider,
      ConfigSource bundleProvider,
      ConfigSource warmupProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.bundleProvider = bundleProvider;
    this.warmupProvider = warmupProvider;
  }

  @Override
  public Object create() {
    // Each source is cast to the concrete type this method needs; a source of another type makes
    // create throw ClassCastException.
    Application context = (Application) ((ProviderHolder) contextProvider).instance;
    EnumFormatLookupI asset = (EnumFormatLookupI) configProvider.get();

    Executor2 sharedPreference = ((BetaProvider) bundleProvider).getExecutor();
    ((LocationMapHelper) warmupProvider).get();
    // ProcessInfo.getId returns a number for the given context, and Long.toString turns it into
    // the string key passed to Storage.
    return new Storage(
        asset,
        sharedPreference,
        Long.toString(ProcessInfo.getId(context)));
  }
}
