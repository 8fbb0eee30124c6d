package app.di;

import com.prilaria.utils.analytics.errorlogging.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

/**
 * Dagger factory for the interceptor that reports HTTP errors.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ErrorInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final dagger.internal.Provider<ErrorReporter> errorReporterProvider;

  public ErrorInterceptorFactory(NetworkModule module,
      dagger.internal.Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public Interceptor get() {
    // Each call builds a new interceptor around the current ErrorReporter.
    return provideErrorInterceptor(module, errorReporterProvider.get());
  }

  public static ErrorInterceptorFactory create(NetworkModule module,
      dagger.internal.Provider<ErrorReporter> errorReporterProvider) {
    return new ErrorInterceptorFactory(module, errorReporterProvider);
  }

  public static Interceptor provideErrorInterceptor(NetworkModule instance,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorInterceptor(errorReporter));
  }
}
