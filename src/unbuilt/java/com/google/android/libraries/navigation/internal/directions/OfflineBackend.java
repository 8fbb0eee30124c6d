package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.backend.BackendClient;

/**
 * Returns the backend client's response; the request bytes are not used.
 *
 */
public final class OfflineBackend {
  /**
   * Both arguments are ignored; the reply is whatever the client currently holds.
   */
  public final BackendClient response;

  public OfflineBackend(BackendClient response) {
    this.response = response;
  }

  public final byte[] fetch(byte[] request,byte[] payload) {
    return response.readResponse();
  }
}
