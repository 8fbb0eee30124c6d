package app.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import inject.Factory;
import inject.Preconditions;
import inject.Provider2;

/**
 * Factory for PlacesClient, built from a Context and a String key supplied by a separate provider.
 */
public final class ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final ServiceModule module;

  private final Provider2<Context> contextProvider;

  private final Provider2<String> apiKeyProvider;

  public ProvidePlacesClientFactory(ServiceModule module, Provider2<Context> contextProvider,
      Provider2<String> apiKeyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static ProvidePlacesClientFactory create(ServiceModule module,
      Provider2<Context> contextProvider, Provider2<String> apiKeyProvider) {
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
