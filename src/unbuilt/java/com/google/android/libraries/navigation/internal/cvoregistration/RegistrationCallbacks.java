/*
 * Callback interface with one method each for the registered, failed and unregistered outcomes.
 */
package com.google.android.libraries.navigation.internal.cvoregistration;

public interface RegistrationCallbacks {
  void onUnregistered();

  void onFailed();

  void onRegistered();
}
