package app.di;

import android.content.Context;

import app.common.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the SessionManager from a Context; several other factories here depend on it.
 */
public final class ProvideGeoFactory implements Factory<SessionManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ProvideGeoFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideGeoFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ProvideGeoFactory(module, contextProvider);
  }

  public static SessionManager provideInstance(ServiceModule module, Context context) {
    // A null manager fails fast, before any dependent factory receives it.
    return Preconditions.checkNotNull(module.provideSessionManager(context));
  }

  @Override
  public SessionManager get() {
    return provideInstance(module, contextProvider.get());
  }
}
