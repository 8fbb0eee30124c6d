/*
 * Unchecked exception that carries a ResponseStatus inside a ResponseError cause;
 * OfflineDirectionsCallable throws it, and DirectionsResultListener reports its status through
 * ResponseStatus.fromThrowable.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.requests.ResponseError;
import com.google.android.libraries.navigation.internal.requests.ResponseStatus;

final class DirectionsServiceException extends RuntimeException {

  /**
   * Constructor of DirectionsServiceException accepts {@link ResponseStatus}
   */
  public DirectionsServiceException(ResponseStatus status) {
    super(new ResponseError(status));
  }
}
