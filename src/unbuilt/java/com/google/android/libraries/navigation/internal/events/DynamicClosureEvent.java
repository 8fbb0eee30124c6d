/*
 * Base for events that expose an er_2 of dynamic closures; its final overrides fix handled and
 * abortable to false for every subclass.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.yi.er_2;

public abstract class DynamicClosureEvent implements com.google.android.libraries.navigation.internal.events2.Event2 {
  @Override
  public final boolean isHandled() {
    return false;
  }

  @Override
  public final boolean isAbortable() {
    return false;
  }

  public abstract er_2 getDynamicClosures();

}
