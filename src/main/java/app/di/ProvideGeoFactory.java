package app.di;

import android.content.Context;

import app.common.SessionManager;

import inject.Factory;
import inject.Preconditions;
import inject.Provider2;

/**
 * Produces the SessionManager from a Context; several other factories here depend on it.
 */
public final class ProvideGeoFactory implements Factory<SessionManager> {
  private final ServiceModule module;

  private final Provider2<Context> contextProvider;

  public ProvideGeoFactory(ServiceModule module, Provider2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideGeoFactory create(ServiceModule module,
      Provider2<Context> contextProvider) {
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
