package app.di;

import com.prilaria.utils.analytics.errorlogging.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ErrorReporter; it has no dependencies beyond the module.
 */
public final class ErrorReporterFactory implements Factory<ErrorReporter> {
  private final ServiceModule module;

  public ErrorReporterFactory(ServiceModule module) {
    this.module = module;
  }

  public static ErrorReporterFactory create(ServiceModule module) {
    return new ErrorReporterFactory(module);
  }

  public static ErrorReporter provideInstance(ServiceModule module) {
    // Fails fast if the module returns null.
    return Preconditions.checkNotNull(module.provideErrorReporter());
  }

  @Override
  public ErrorReporter get() {
    return provideInstance(module);
  }
}
