package com.google.android.libraries.navigation.internal.gesture2;

/** Цели для объектов GestureController. */
public interface GestureTarget {

  /** Возвращает ширину цели. */
  public int getWidth();

  /** Возвращает высоту цели. */
  public int getHeight();

  /** Отменяет текущее жестовое действие. */
  void cancel();

  /** Завершает жестовые действия. */
  void finish();

  /** Выполняет прокрутку на заданную величину. */
  void scrollBy(float dx, float dy);

  /** Выполняет масштабирование. */
  void scaleBy(float x, float y);

  /** Останавливает инерционное движение. */
  void stopFling();

  /**
   * Запускает инерционное движение.
   *
   * @param vx линейная скорость X.
   * @param vy линейная скорость Y.
   */
  void flingBy(float vx, float vy);

  /** Выполняет поворот. */
  void rotateBy(float dx, float dy);

  /** Сбрасывает состояние цели. */
  void reset();

  /**
   * The dx, dy, dz and b parameters are passed through as given, with no meaning fixed here.
   */
  void zoomAt(float dx, float dy, float dz, boolean b);
}
