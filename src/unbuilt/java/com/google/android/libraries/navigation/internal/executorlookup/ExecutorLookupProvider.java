/*
 * Builds a new ExecutorLookup on each get call from the Lookup stored in the config source's
 * holder value.
 */
package com.google.android.libraries.navigation.internal.executorlookup;

import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.lookup.Lookup;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.provider.ProviderHolder;

/**
 * A {@link Provider2} which produces an {@link ExecutorLookup} from the configured {@link Lookup}.
 */
public final class ExecutorLookupProvider implements Provider2 {
  private final ConfigSource configSource;

  public ExecutorLookupProvider(ConfigSource configSource) {
    this.configSource = configSource;
  }

  @Override
  public ExecutorLookup get() {
    // Requires configSource to be a ProviderHolder whose value is a Lookup; otherwise the casts
    // throw ClassCastException.
    Lookup lookup = (Lookup) ((ProviderHolder) configSource).value;
    return new ExecutorLookup(lookup);
  }
}
