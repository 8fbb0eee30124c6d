/*
 * Declares a gesture controller contract. Besides the double-tap and GestureCallbacks touch
 * callbacks it inherits, it registers, enables, removes and cancels gestures identified by a
 * GestureEvent, answers start, continue and end queries about them, and takes an observer, a
 * target and a config.
 */
package com.google.android.libraries.navigation.internal.gesture2;

import android.view.GestureDetector;

import com.google.android.libraries.navigation.internal.observer.GestureObserver;

/** Контроллер жестов. */
public interface GestureController
    extends GestureDetector.OnDoubleTapListener, GestureCallbacks {

  void addGesture(GestureEvent gesture);

  void setGestureEnabled(GestureEvent event, boolean gestureEnabled);

  void removeGesture(GestureEvent gesture);

  void cancelGesture(GestureEvent event);

  void setGestureObserver(GestureObserver gestureObserver);

  void setTarget(GestureTarget target);

  boolean canStart(GestureEvent event);

  boolean canContinue(GestureEvent event);

  /**
   * Unlike canStart, it also takes an isStarted flag.
   */
  boolean shouldStart(GestureEvent event, boolean isStarted);

  boolean shouldContinue(GestureEvent event, boolean isStarted);

  boolean isActive(GestureEvent event);

  boolean isFinished(GestureEvent event);

  boolean canEnd(GestureEvent event);

  boolean isCancelled(GestureEvent gesture);

  GestureConfig2 getState();

  void setConfig(GestureConfig config);
}
