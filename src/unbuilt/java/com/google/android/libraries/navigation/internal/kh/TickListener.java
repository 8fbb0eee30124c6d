/*
 * Callback interface with one method for receiving tick notifications.
 */
package com.google.android.libraries.navigation.internal.kh;

public interface TickListener {

  void tick();
}
