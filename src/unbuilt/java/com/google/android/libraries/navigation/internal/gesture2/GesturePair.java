/*
 * Immutable pairing of one GestureController with one MapGestureListener; the constructor stores
 * both references without null checks.
 */
package com.google.android.libraries.navigation.internal.gesture2;

/** Пара из контроллера жестов и слушателя. */
public final class GesturePair {
  public final GestureController gesture;
  public final MapGestureListener listener;

  public GesturePair(GestureController gesture, MapGestureListener listener) {
    this.gesture = gesture;
    this.listener = listener;
  }
}
