/*
 * Feeds bus events to a SolarUpdater. Each delivered event is cast to IntentExtras and handed to
 * the receiver's updateSunPosition, which recomputes the sun state and republishes night mode.
 */
package com.google.android.libraries.navigation.internal.daynight;

import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events2.BusEvent;
import com.google.android.libraries.navigation.internal.location.IntentExtras;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

/** Implements {@link EventHandler} for {@link SolarUpdater}. */
public final class AlphaProvider extends EventHandler {

  public AlphaProvider(Class cls, SolarUpdater settings, ThreadChecker threadChecker) {
    super(cls, settings, threadChecker);
  }

  @Override
  protected final void onEvent(BusEvent event) {
    // A ClassCastException follows if the bus delivers any other event type to this handler.
    IntentExtras location = (IntentExtras) event;
    ((SolarUpdater) receiver).updateSunPosition(location);
  }

}
