package app.di;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import app.network.ApiKeyInterceptor;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the base OkHttpClient; classes named ImageSetEntryBuilder from three
 * packages are told apart only by their package-qualified types.
 */
public final class ProvideUserFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> builderProvider;

  private final Provider<HttpLoggingInterceptor> otherBuilderProvider;

  private final Provider<app.network.RetryInterceptor> profileProvider;

  private final Provider<ApiKeyInterceptor> entryBuilderProvider;

  private final Provider<Interceptor> interceptorProvider;

  public ProvideUserFactory(NetworkModule module,
      Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> builderProvider,
      Provider<HttpLoggingInterceptor> otherBuilderProvider,
      Provider<app.network.RetryInterceptor> profileProvider,
      Provider<ApiKeyInterceptor> entryBuilderProvider,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.otherBuilderProvider = otherBuilderProvider;
    this.profileProvider = profileProvider;
    this.entryBuilderProvider = entryBuilderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static ProvideUserFactory create(NetworkModule module,
      Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> builderProvider,
      Provider<HttpLoggingInterceptor> otherBuilderProvider,
      Provider<app.network.RetryInterceptor> profileProvider,
      Provider<ApiKeyInterceptor> entryBuilderProvider,
      Provider<Interceptor> interceptorProvider) {
    return new ProvideUserFactory(module, builderProvider, otherBuilderProvider, profileProvider, entryBuilderProvider, interceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      com.chuckerteam.chucker.api.ChuckerInterceptor builder, HttpLoggingInterceptor otherBuilder, app.network.RetryInterceptor profile, ApiKeyInterceptor entryBuilder, Interceptor interceptor) {
    // The five arguments are positional; keep them in the order of provideDefaultClient. A null
    // result throws here.
    return Preconditions.checkNotNull(module.provideDefaultClient(builder, otherBuilder, profile, entryBuilder, interceptor));
  }

  @Override
  public OkHttpClient get() {
    // All five providers are resolved in parameter order on every get().
    return provideInstance(module, builderProvider.get(), otherBuilderProvider.get(), profileProvider.get(), entryBuilderProvider.get(), interceptorProvider.get());
  }
}
