/*
 * Supplier that DirectionsService creates per request; each get wraps the service's current
 * session BackendClient in a new OfflineBackend.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.backend.BackendClient;
import com.google.android.libraries.navigation.internal.yg.Supplier;

import java.util.Objects;

/**
 * Supplier that creates an {@link OfflineBackend}.
 *
 */
public final class OfflineBackendSupplier implements Supplier {
  public final DirectionsService source;

  public OfflineBackendSupplier(DirectionsService source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    BackendClient client = (BackendClient) source.sessionSupplier.get();
    // Fails fast with NullPointerException when no session client is available.
    Objects.requireNonNull(client);
    return new OfflineBackend(client);
  }
}
