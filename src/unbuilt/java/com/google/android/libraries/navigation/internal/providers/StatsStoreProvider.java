/*
 * Provider that builds a new StatsStore on each get from a Stats object, that object's source, and
 * a StatsConfig. Stats and StatsConfig come from typed providers, so the sources passed in must be
 * a StatsProvider and a StatsConfigProvider, or the casts fail.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.factory.ProviderHolder;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.netstats.Stats;
import com.google.android.libraries.navigation.internal.netstats.StatsProvider;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;
import com.google.android.libraries.navigation.internal.statsstore.StatsConfig;
import com.google.android.libraries.navigation.internal.statsstore.StatsConfigProvider;
import com.google.android.libraries.navigation.internal.statsstore.StatsStore;

public final class StatsStoreProvider implements Provider2 {
  private final ConfigSource statsProvider;
  private final ConfigSource gmProvider;
  private final ConfigSource settingsHolder;
  public StatsStoreProvider(ConfigSource statsProvider, ConfigSource gmProvider, ConfigSource settingsHolder) {
     this.statsProvider = statsProvider;
     this.gmProvider = gmProvider;
     this.settingsHolder = settingsHolder;
  }
  public final Object get() {
    // settingsHolder must be a ProviderHolder whose instance is a SettingsStore, or the cast below
    // throws ClassCastException.
    Object obj = ((ProviderHolder) this.settingsHolder).instance;
    Stats stats = ((StatsProvider) this.statsProvider).get();
    StatsConfig statsConfig = ((StatsConfigProvider) this.gmProvider).get();
    SettingsStore settingsStore = (SettingsStore) obj;
    // stats.source() is read from the same Stats object that is also passed whole, so both
    // arguments come from a single get call and stay consistent.
    StatsStore statsStore = new StatsStore(stats.source(), statsConfig, stats);
    return statsStore;
  }
}
