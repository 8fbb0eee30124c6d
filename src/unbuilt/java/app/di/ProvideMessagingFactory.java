package app.di;

import app.network.ApiKeyInterceptor;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a ApiKeyInterceptor from a String through provideRateLimiter.
 */
public final class ProvideMessagingFactory implements Factory<ApiKeyInterceptor> {
  private final NetworkModule module;

  private final Provider<String> tokenProvider;

  public ProvideMessagingFactory(NetworkModule module, Provider<String> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  public static ProvideMessagingFactory create(NetworkModule module,
      Provider<String> tokenProvider) {
    return new ProvideMessagingFactory(module, tokenProvider);
  }

  public static ApiKeyInterceptor provideInstance(NetworkModule module, String token) {
    // The String comes from its own provider; a null result from the module throws here.
    return Preconditions.checkNotNull(module.provideRateLimiter(token));
  }

  @Override
  public ApiKeyInterceptor get() {
    return provideInstance(module, tokenProvider.get());
  }
}
