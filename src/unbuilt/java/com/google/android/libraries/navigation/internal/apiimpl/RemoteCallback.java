/*
 * Abstract base for calls dispatched to a remote service. Each call is tagged with an apiVersion
 * fixed at construction. It provides a shared helper that converts a RemoteException into a
 * Status.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

import android.os.DeadObjectException;
import android.os.RemoteException;

public abstract class RemoteCallback {

  public final int apiVersion;

  public RemoteCallback(int apiVersion) {
    this.apiVersion = apiVersion;
  }

  public abstract void deliverResult(com.google.android.libraries.navigation.internal.api.Status status);

  public abstract void deliverFailure(Exception failure);

  public abstract void dispatch(ClosedComplaintsAdapter service) throws DeadObjectException;

  public abstract void cancelAll(ResultRegistry allResults, boolean includeInternalOnly);

  /** Wraps the exception's class name and message in a status with code 19. */
  public static com.google.android.libraries.navigation.internal.api.Status fromRemoteException(RemoteException e) {
    // For example, a RemoteException with message "x" gives "RemoteException: x". A null message
    // becomes the text "null" through string concatenation.
    String status = e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
    return new com.google.android.libraries.navigation.internal.api.Status(19, status);
  }
}
