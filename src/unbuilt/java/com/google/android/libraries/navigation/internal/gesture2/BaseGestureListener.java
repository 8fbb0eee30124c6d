package com.google.android.libraries.navigation.internal.gesture2;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Базовый класс для отслеживания жестов. */
public class BaseGestureListener implements GestureDetector.OnDoubleTapListener, GestureCallbacks {
  @Override
  public void onShowPress(final MotionEvent e) {
    // Этот метод не имеет реализации в базовом классе
  }

  @Override
  public boolean onDown(final MotionEvent e) {
    throw null;
  }

  @Override
  public boolean onSingleTapUp(final MotionEvent e) {
    throw null;
  }

  @Override
  public boolean onLongPress(final MotionEvent e) {
    throw null;
  }

  @Override
  public void onDownCancel() {
    // Этот метод не имеет реализации в базовом классе
  }

  @Override
  public void onUp() {
    throw null;
  }

  @Override
  public final void onScroll(
      final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
    // Этот метод не имеет реализации в базовом классе
  }

  @Override
  public void onFling(
      final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
    throw null;
  }

  @Override
  public final void onLongPressEnd() {
    // Этот метод не имеет реализации в базовом классе
  }

  @Override
  public void onPointerCancel() {
    throw null;
  }

  /**
   * All double-tap callbacks return false by default, meaning the event is not consumed.
   */
  @Override
  public boolean onDoubleTap(final MotionEvent e) {
    return false;
  }

  @Override
  public boolean onDoubleTapEvent(final MotionEvent e) {
    return false;
  }

  @Override
  public boolean onSingleTapConfirmed(final MotionEvent e) {
    return false;
  }
}
