/*
 * Dispatches events to a PositionTracker, choosing the branch by the eventType fixed at
 * construction. NavigationStartTask pairs 0 with au.c_2 and 1 with au.i_2, and each branch casts
 * the event to its own type.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ia.aq_2;

public final class EventTypeHandler
  extends com.google.android.libraries.navigation.internal.ja.l_2
{
  private final int eventType;
  
  public EventTypeHandler(int paramInt, Class paramClass, PositionTracker paramPositionTracker, aq_2 paramDispatcher)
  {
    super(paramClass, paramPositionTracker, paramDispatcher);
    this.eventType = paramInt;
  }
  
  @Override
  protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 paramEvent)
  {
    // Any nonzero eventType takes the au.i_2 path, so a handler built with 0 for any class other
    // than au.c_2 would fail its cast.
    if (this.eventType != 0)
    {
      PositionTracker tracker = (PositionTracker)b;
      com.google.android.libraries.navigation.internal.au.i_2 stateEvent = (com.google.android.libraries.navigation.internal.au.i_2)paramEvent;
      throw null;
    }
    PositionTracker tracker = (PositionTracker)b;
    com.google.android.libraries.navigation.internal.au.c_2 clockEvent = (com.google.android.libraries.navigation.internal.au.c_2)paramEvent;
    boolean started = tracker.isStarted;
    tracker.lastTime = tracker.clock.c();
    throw null;
  }
}
