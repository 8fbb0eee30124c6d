/*
 * Event-bus handler that casts each incoming event to HeadingEvent and passes it to
 * HeadingEventHandler.onHeadingEvent; HeartbeatProvider registers one instance for HeadingEvent at
 * construction.
 */
package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.headingevents.HeadingEvent;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

/** Event subscriber that forwards heading events to the HeartbeatProvider's handler. */
public final class HeadingEventSubscriber extends EventHandler {
  public HeadingEventSubscriber(
      Class eventType, HeadingEventHandler subscriber, ThreadChecker threadChecker) {
    super(eventType, subscriber, threadChecker);
  }

  @Override
  protected void handle(Event2 input) {
    ((HeadingEventHandler) subscriber).onHeadingEvent((HeadingEvent) input);
  }
}
