/*
 * Builds a BootCountFuture and schedules a BootCountTask to fill it once startup has fully
 * completed, then hands the future back at once. The application comes from an InstanceHolder, the
 * executor from an ExecutorProvider and the hooks from the startup-hook source. The counter source
 * is passed through to the task unchanged. Callers always get an unfilled future first and see a
 * finished one only after the hook has run the task.
 */
package com.google.android.libraries.navigation.internal.counters;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.factories.InstanceHolder;
import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.startup.StartupHooks;
import com.google.android.libraries.navigation.internal.startup.StartupStage;
import com.google.android.libraries.navigation.internal.threading.ExecutorProvider;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

public final class BootCountFactory implements Provider2 {

  private final ConfigSource applicationProvider;
  private final ConfigSource counterProvider;
  private final ConfigSource executorProvider;
  private final ConfigSource startupHookProvider;

  public BootCountFactory(
      ConfigSource applicationProvider,
      ConfigSource counterProvider,
      ConfigSource executorProvider,
      ConfigSource startupHookProvider) {
    this.applicationProvider = applicationProvider;
    this.counterProvider = counterProvider;
    this.executorProvider = executorProvider;
    this.startupHookProvider = startupHookProvider;
  }

  @Override
  public final Object get() {
    BootCountFuture future = new BootCountFuture();
    // The application source must be an InstanceHolder; its instance field is read directly rather
    // than through get().
    Application application = (Application) ((InstanceHolder) applicationProvider).instance;
    Executor2 executor = ((ExecutorProvider) executorProvider).get();
    StartupHooks startupHooks = (StartupHooks) startupHookProvider.get();
    ConfigSource counterProvider = this.counterProvider;

    // The span covers only the scheduling call; the task runs later under its own span.
    try (TraceSpan ignored = Tracer.beginSpan("DeviceBootCountImpl.init")) {
      startupHooks.schedule(
          new BootCountTask(future, application, counterProvider),
          executor,
          StartupStage.ON_STARTUP_FULLY_COMPLETE);
      // Returned before the task runs, so getSource on it yields the empty value until then.
      return future;
    }
  }
}
