/*
 * Supplies ButlerApiConfig by passing the SessionManager from configProvider to the module's
 * provideButlerApiConfig, and throws NullPointerException on a null result.
 */
package app.di;

import app.common.SessionManager;
import com.prilaria.butler.data.api.model.ButlerApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ButlerConfigProvider implements Factory<ButlerApiConfig> {
  private final NetworkModule module;

  private final Provider<SessionManager> configProvider;

  public ButlerConfigProvider(NetworkModule module, Provider<SessionManager> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static ButlerConfigProvider create(NetworkModule module,
      Provider<SessionManager> configProvider) {
    return new ButlerConfigProvider(module, configProvider);
  }

  public static ButlerApiConfig provideButlerConfig(NetworkModule module, SessionManager config) {
    return Preconditions.checkNotNullFromProvides(module.provideButlerApiConfig(config));
  }

  @Override
  public ButlerApiConfig get() {
    // The data component feeds one cached instance of this config to both the retry interceptor
    // and the ButlerApi factory, so both see the same object.
    return provideButlerConfig(module, configProvider.get());
  }
}
