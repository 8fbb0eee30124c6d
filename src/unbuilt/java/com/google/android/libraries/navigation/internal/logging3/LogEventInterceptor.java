package com.google.android.libraries.navigation.internal.logging3;

/**
 * Interceptors are invoked for log event builders. Each returns the builder to continue with.
 */
public interface LogEventInterceptor {

  /** Invoked for each LogEventBuilder. */
  LogEventBuilder intercept(LogEventBuilder builder);

}
