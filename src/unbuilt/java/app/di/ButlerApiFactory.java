package app.di;

import api.PlacesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Despite its name, this factory supplies PlacesApi through provideRoutesApi.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ButlerApiFactory implements Factory<PlacesApi> {
  private final NetworkModule module;

  private final dagger.internal.Provider<OkHttpClient> okHttpClientProvider;

  public ButlerApiFactory(NetworkModule module, dagger.internal.Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PlacesApi get() {
    // Builds a new Retrofit service each time get() is called.
    return provideRoutesApi(module, okHttpClientProvider.get());
  }

  public static ButlerApiFactory create(NetworkModule module,
      dagger.internal.Provider<OkHttpClient> okHttpClientProvider) {
    return new ButlerApiFactory(module, okHttpClientProvider);
  }

  public static PlacesApi provideRoutesApi(NetworkModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoutesApi(okHttpClient));
  }
}
