/*
 * Returns a ready TrafficIncidentCall rather than the service. It casts the source to
 * TrafficIncidentServiceFactory, builds a fresh service, and wraps it in a call.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;

/**
 * Provides a {@link TrafficIncidentCall} that can execute a traffic incident request.
 */
public final class TrafficIncidentServiceProvider implements Provider2 {

  private final ConfigSource factoryProvider;

  public TrafficIncidentServiceProvider(
      ConfigSource factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get() {
    // Any other kind of source throws ClassCastException here.
    TrafficIncidentService service = ((TrafficIncidentServiceFactory) factoryProvider).get();
    return new TrafficIncidentCall(service);
  }
}
