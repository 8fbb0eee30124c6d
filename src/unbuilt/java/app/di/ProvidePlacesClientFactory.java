package app.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for PlacesClient, built from a Context and a String key supplied by a separate provider.
 */
public final class ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> apiKeyProvider;

  public ProvidePlacesClientFactory(ServiceModule module, Provider<Context> contextProvider,
      Provider<String> apiKeyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static ProvidePlacesClientFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<String> apiKeyProvider) {
    return new ProvidePlacesClientFactory(module, contextProvider, apiKeyProvider);
  }

  public static PlacesClient provideInstance(ServiceModule module, Context context,
      String apiKey) {
    // Both arguments go straight to the module; a null client fails fast.
    return Preconditions.checkNotNull(module.providePlacesClient(context, apiKey));
  }

  @Override
  public PlacesClient get() {
    // The context is resolved before the key on every get(), and the module decides whether the
    // client is reused.
    return provideInstance(module, contextProvider.get(), apiKeyProvider.get());
  }
}
