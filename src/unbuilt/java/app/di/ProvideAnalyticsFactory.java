package app.di;

import analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for Analytics; every get() delegates to the module.
 */
public final class ProvideAnalyticsFactory implements Factory<Analytics> {
  private final ServiceModule module;

  public ProvideAnalyticsFactory(ServiceModule module) {
    this.module = module;
  }

  public static ProvideAnalyticsFactory create(ServiceModule module) {
    return new ProvideAnalyticsFactory(module);
  }

  public static Analytics provideInstance(ServiceModule module) {
    // Fails fast if the module returns null.
    return Preconditions.checkNotNull(module.provideAnalytics());
  }

  @Override
  public Analytics get() {
    return provideInstance(module);
  }
}
