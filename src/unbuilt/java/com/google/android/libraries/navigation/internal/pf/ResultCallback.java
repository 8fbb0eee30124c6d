/*
 * Receives the result of a request, whether already stored or stored later, through onResult.
 */
package com.google.android.libraries.navigation.internal.pf;

public interface ResultCallback {
  void onResult(Object result);
}
