package app.di;

import butler.RetryInterceptor;

import com.prilaria.butler.data.api.model.ButlerApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a RetryInterceptor from the ButlerApiConfig via provideChatPollConfig.
 */
public final class ProvideButlerApiFactory implements Factory<RetryInterceptor> {
  private final NetworkModule module;

  private final Provider<ButlerApiConfig> configProvider;

  public ProvideButlerApiFactory(NetworkModule module,
      Provider<ButlerApiConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static RetryInterceptor provideInstance(NetworkModule module, ButlerApiConfig config) {
    // The config is resolved by the caller; a null interceptor from the module throws here.
    return Preconditions.checkNotNull(module.provideChatPollConfig(config));
  }

  public static ProvideButlerApiFactory create(NetworkModule module,
      Provider<ButlerApiConfig> configProvider) {
    return new ProvideButlerApiFactory(module, configProvider);
  }

  @Override
  public RetryInterceptor get() {
    return provideInstance(module, configProvider.get());
  }
}
