/*
 * Runnable scheduled by BootCountFactory that completes the shared BootCountFuture inside a trace
 * span.
 */
package com.google.android.libraries.navigation.internal.counters;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.EmptyOptional;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

public final class BootCountTask implements Runnable {

  public final BootCountFuture target;
  public final Application application;
  public final ConfigSource provider;

  public BootCountTask(
      BootCountFuture target,
      Application application,
      ConfigSource provider) {
    this.target = target;
    this.application = application;
    this.provider = provider;
  }

  @Override
  public final void run() {
    final BootCountFuture target = this.target;
    try (TraceSpan ignored = Tracer.beginSpan("DeviceBootCountImpl.bootCountTask")) {
      // Sets the empty optional, so getSource returns the same empty value before and after this
      // runs; what changes is that the future now reports done.
      target.future.set(EmptyOptional.INSTANCE);
    }
  }
}
