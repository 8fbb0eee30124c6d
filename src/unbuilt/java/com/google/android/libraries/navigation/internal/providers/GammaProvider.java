/*
 * Provider that assembles a new SharedMapComponentImpl on each get from injected sources. The map
 * host is read from a ProviderHolder's stored instance. Map state, render cache, blur config, map
 * settings and model params are fetched through get on every call. The modification registry comes
 * from a typed ModificationRegistryProvider. Every source must have the runtime type that its cast
 * expects, or get throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.geo.mapcore.api.model.ModelParams;
import com.google.android.libraries.navigation.internal.effects.BlurConfig;
import com.google.android.libraries.navigation.internal.effects.RenderCache;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.factory.ProviderHolder;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.pi.SharedMapComponentImpl;
import com.google.android.libraries.navigation.internal.mapsettings.MapSettings;
import com.google.android.libraries.navigation.internal.modifications.ModificationRegistry;
import com.google.android.libraries.navigation.internal.modifications.ModificationRegistryProvider;
import com.google.android.libraries.navigation.internal.state.MapState;

public final class GammaProvider implements Provider2 {
  private final ConfigSource holder;
  private final ConfigSource qmSource;
  private final ConfigSource buSource;
  private final ConfigSource btSource;
  private final ConfigSource qjSource;
  private final ConfigSource qoSource;
  private final ConfigSource baSource;
  public GammaProvider(ConfigSource holder, ConfigSource qmSource, ConfigSource buSource, ConfigSource btSource,
      ConfigSource qjSource, ConfigSource qoSource, ConfigSource baSource) {
     this.holder = holder;
     this.qmSource = qmSource;
     this.buSource = buSource;
     this.btSource = btSource;
     this.qjSource = qjSource;
     this.qoSource = qoSource;
     this.baSource = baSource;
  }
  public final Object get() {
    // holder must be a ProviderHolder. Its instance is read directly, without get, and is cast to
    // AlphaProvider, the map host type.
    AlphaProvider host = (AlphaProvider) ((ProviderHolder) this.holder).instance;
    MapState value = (MapState) this.qmSource.get();
    RenderCache cache = (RenderCache) this.buSource.get();
    BlurConfig blurConfig = (BlurConfig) this.btSource.get();
    MapSettings settings = (MapSettings) this.qjSource.get();
    // qoSource must be a ModificationRegistryProvider, so that its typed get can be called with no
    // cast on the result.
    ModificationRegistry modificationRegistry = ((ModificationRegistryProvider) this.qoSource).get();
    ModelParams modelParams = (ModelParams) this.baSource.get();
    // Arguments go in the constructor's order: host, state, blur config, settings, registry, then
    // model params.
    SharedMapComponentImpl obj = new SharedMapComponentImpl(host, value, blurConfig, settings, modificationRegistry, modelParams);
    return obj;
  }
}
