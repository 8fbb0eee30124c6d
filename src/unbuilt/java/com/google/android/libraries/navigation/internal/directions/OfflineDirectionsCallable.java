/*
 * Scheduler task that fetches one offline directions response and decodes it with the given
 * parser. DirectionsService submits it, and failures are thrown as DirectionsServiceException so
 * that DirectionsResultListener can map them to a status.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.ado.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.ado.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.ado.MessageLite;
import com.google.android.libraries.navigation.internal.ado.Parser;
import com.google.android.libraries.navigation.internal.clientproto.ClientRequest;
import com.google.android.libraries.navigation.internal.requests.ResponseStatus;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerTask;
import com.google.android.libraries.navigation.internal.yg.Supplier;

/**
 * Calls offline backend and parses the responses.
 *
 */
public final class OfflineDirectionsCallable implements SchedulerTask {
  public final ClientRequest routeRequest;
  public final Supplier backend;
  public final Parser parser;
  public final MessageLite payload;

  public OfflineDirectionsCallable(
      Supplier backend,
      ClientRequest routeRequest,
      MessageLite payload,
      Parser parser) {
    this.backend = backend;
    this.routeRequest = routeRequest;
    this.payload = payload;
    this.parser = parser;
  }

@Override
  public final Object call() {
    // The backend is obtained from the supplier on each call and must be an OfflineBackend.
    byte[] response =
        ((OfflineBackend) backend.get()).fetch(routeRequest.toByteArray(), payload.toByteArray());

    // No bytes means NO_RESPONSE, rather than a parse attempt.
    if (response == null) {
      throw new DirectionsServiceException(ResponseStatus.NO_RESPONSE);
    } else {
      try {
        // Decodes with an empty extension registry.
        return parser.j(response, ExtensionRegistryLite.getEmptyRegistry());
      } catch (InvalidProtocolBufferException e) {
        // Decode errors become PARSE_ERROR, keeping the cause.
        throw new DirectionsServiceException(ResponseStatus.PARSE_ERROR.withCause(e));
      }
    }
  }

}
