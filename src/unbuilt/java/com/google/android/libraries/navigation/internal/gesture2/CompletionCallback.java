package com.google.android.libraries.navigation.internal.gesture2;

/**
 * Интерфейс обратного вызова, передаваемый методам {@link MapGestureListener}.
 */
public interface CompletionCallback {
  /**
   * Вызывается по завершении.
   */
  void onComplete();
}
