/*
 * Base navigation event whose final overrides make every subclass report false for both handled
 * and abortable.
 */
package com.google.android.libraries.navigation.internal.events;

public abstract class NavigationEvent implements com.google.android.libraries.navigation.internal.events2.Event2 {
  @Override
  public final boolean isHandled() {
    return false;
  }

  @Override
  public final boolean isAbortable() {
    return false;
  }
}
