package com.google.android.libraries.navigation.internal.gesture2;

import android.view.MotionEvent;

/** Подписка на события жестов. */
public interface GestureCallbacks {

  /** Выполняет обратный вызов при получении события нажатия. */
  void onShowPress(MotionEvent event);

  /** Выполняет обратный вызов при получении события прикосновения. */
  boolean onDown(MotionEvent event);

  /** Выполняет обратный вызов при получении события отпускания нажатия. */
  boolean onSingleTapUp(MotionEvent event);

  /** Выполняет обратный вызов при получении события долгого нажатия. */
  boolean onLongPress(MotionEvent event);

  /** Выполняет обратный вызов при отмене прикосновения. */
  void onDownCancel();

  /** Выполняет обратный вызов при отпускании нажатия. */
  void onUp();

  /** Выполняет обратный вызов при прокрутке. */
  void onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float deltaX, float deltaY);

  /** Выполняет обратный вызов при получении события быстрого движения ("рывка"). */
  void onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY);

  /** Выполняет обратный вызов при завершении долгого нажатия. */
  public void onLongPressEnd();

  /** Выполняет обратный вызов при отмене касания указателя. */
  void onPointerCancel();
}
