/*
 * Callback for a submitted request's status, its Handle and its request type; DelayedExecutor
 * implements it.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.concurrent.Handle;

/** Represents a result handler. */
interface ResultHandler {
  void handle(Object status, Handle handle, Object requestType);
}
