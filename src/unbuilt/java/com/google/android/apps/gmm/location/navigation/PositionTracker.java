/*
 * Holds the position state that EventTypeHandler reads and writes: a clock that stamps lastTime,
 * an isStarted flag, NaN speed and accuracy defaults, and a listener that NavigationStartTask sets
 * to the pipeline on each start.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ia.aq_2;

public final class PositionTracker
{
  BuyerOrderViewModel listener;
  public final com.google.android.libraries.navigation.internal.mg.b_2 clock;
  public long lastTime;
  public final float lastSpeed = Float.NaN;
  public boolean hasFix = true;
  public boolean isStarted;
  public float accuracy = Float.NaN;
  
  public PositionTracker(com.google.android.libraries.navigation.internal.mg.b_2 paramClock)
  {
    clock = paramClock;
  }
  
  public final void setListener(BuyerOrderViewModel paramBuyerOrderViewModel)
  {
    aq_2.LOCATION_DISPATCHER.f();
    listener = paramBuyerOrderViewModel;
  }
}
