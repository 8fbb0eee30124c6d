/*
 * Injection factory that builds a new DirectionsService on each get from six providers, casting
 * each provided value to the type the service takes.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.aes.Factory;
import com.google.android.libraries.navigation.internal.afp.Provider;
import com.google.android.libraries.navigation.internal.metrics.MetricsRecorder;
import com.google.android.libraries.navigation.internal.vx.TaskScheduler;
import com.google.android.libraries.navigation.internal.yg.Supplier;

public final class DirectionsServiceFactory implements Factory {
  private final Provider contextFactory;
  private final Provider executorFactory;

  private final Provider clockFactory;
  private final Provider supplierFactory;
  private final Provider sourceFactory;
  private final Provider metricsFactory;

  public DirectionsServiceFactory(
      Provider contextFactory,
      Provider executorFactory,
      Provider clockFactory,
      Provider supplierFactory,
      Provider sourceFactory,
      Provider metricsFactory) {
    this.contextFactory = contextFactory;
    this.executorFactory = executorFactory;
    this.clockFactory = clockFactory;
    this.supplierFactory = supplierFactory;
    this.sourceFactory = sourceFactory;
    this.metricsFactory = metricsFactory;
  }

  @Override
  public final Object get() {
    // Each provider's value is cast, so a provider that yields another type fails here with
    // ClassCastException.
    ClientContext context = (ClientContext) this.contextFactory.get();
    TaskScheduler executor = (TaskScheduler) this.executorFactory.get();
    TaskScheduler scheduler = (TaskScheduler) this.clockFactory.get();
    Supplier supplier = (Supplier) this.supplierFactory.get();
    Supplier source = (Supplier) this.sourceFactory.get();
    MetricsRecorder metrics = (MetricsRecorder) this.metricsFactory.get();
    // The service is built from four of these values: the context; the TaskScheduler from
    // clockFactory, which becomes its executor; the Supplier from sourceFactory, which becomes its
    // session supplier; and the metrics recorder.
    return new DirectionsService(context, scheduler, source, metrics);
  }
}
