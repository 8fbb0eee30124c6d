/*
 * Runnable that an executor runs to report failure to one ProjectPropertiesListener; run calls the
 * listener's no-argument onError, and status is only kept as a field.
 */
package com.google.android.libraries.navigation.internal.projectproperties;

import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;

public final class ListenerNotifier implements Runnable {
  public final ProjectPropertiesListener listener;
  public final ResponseStatus status;

  public ListenerNotifier(ProjectPropertiesListener listener, ResponseStatus status) {
    this.listener = listener;
    this.status = status;
  }

  @Override
  public void run() {
    listener.onError();
  }
}
