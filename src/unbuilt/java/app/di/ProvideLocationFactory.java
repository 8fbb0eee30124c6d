package app.di;

import app.common.SessionManager;

import app.settings.AppSettingsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds AppSettingsCache from the SessionManager, so it depends on that manager being available
 * first.
 */
public final class ProvideLocationFactory implements Factory<AppSettingsCache> {
  private final ServiceModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  public ProvideLocationFactory(ServiceModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static ProvideLocationFactory create(ServiceModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return new ProvideLocationFactory(module, sessionManagerProvider);
  }

  public static AppSettingsCache provideInstance(ServiceModule module,
      SessionManager sessionManager) {
    // A null cache from the module fails here instead of inside a consumer.
    return Preconditions.checkNotNull(module.provideAppSettingsCache(sessionManager));
  }

  @Override
  public AppSettingsCache get() {
    // The SessionManager is fetched on every call; sharing depends on how its provider is scoped.
    return provideInstance(module, sessionManagerProvider.get());
  }
}
