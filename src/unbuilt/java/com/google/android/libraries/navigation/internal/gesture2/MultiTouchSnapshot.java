package com.google.android.libraries.navigation.internal.gesture2;

import android.view.MotionEvent;

import com.google.android.libraries.navigation.internal.base.Preconditions;

/**
 * Объект, представляющий состояние многопальцевого касания.
 *
 * <p>Этот класс выполняет вычисления с набором точек касания, предоставленным {@code event}, и
 * определяет угол между двумя крайними точками и расстояние между ними (span).
 */
public final class MultiTouchSnapshot {
  /** Возвращает угол atan2(x2 - x1, y2 - y1) между двумя точками. */
  public static float angleBetween(float x1, float y1, float x2, float y2) {
    // Вычисляет угол между двумя точками
    float angle = (float) Math.atan2(x2 -x1, y2 - y1);
    return angle;
  }

  /** Угол между двумя крайними точками. */
  protected final float angle;

  /** Количество точек набора. */
  protected final int pointerCount;

  /**
   * Расстояние между двумя точками. Это определяется наиболее далеко расположенными точками на
   * оси с наибольшим разбросом.
   */
  protected final float span;

  /** Время события в миллисекундах. */
  protected final long eventTime;

  /** Исходное событие касания; null после recycle(). */
  private MotionEvent event;

  /**
   * This keeps the event for getX, getY and recycle. Angle, span and time are computed once here.
   */
  protected MultiTouchSnapshot(MotionEvent event) {
    this.event = event;
    pointerCount = event.getPointerCount();
    // With zero or one pointer, there is no pair, so the angle and span are 0.
    if (pointerCount > 1) {
      int xMinIndex = 0;
      int xMaxIndex = 0;
      int yMinIndex = 0;
      int yMaxIndex = 0;
      double xMin = event.getX(0), xMax = event.getX(0), yMin = event.getY(0), yMax = event.getY(0);
      for (int i = 1; i < pointerCount; ++i) {
        double x = event.getX(i);
        double y = event.getY(i);
        if (xMin > x) {
          xMin = x;
          xMinIndex = i;
        }
        if (xMax < x) {
          xMax = x;
          xMaxIndex = i;
        }
        if (yMin > y) {
          yMin = y;
          yMinIndex = i;
        }
        if (yMax < y) {
          yMax = y;
          yMaxIndex = i;
        }
      }
      // Выбираем пару крайних точек по оси с наибольшим разбросом
      int p1 = yMinIndex;
      int p2 = yMaxIndex;
      // A strict > means that when both spreads are equal, the y-axis extremes are used.
      if (xMax - xMin > yMax - yMin) {
        p1 = xMinIndex;
        p2 = xMaxIndex;
      }
      // Рассчитываем угол между точками
      angle = angleBetween(
              event.getX(p2),
              event.getY(p2), event.getX(p1),
              event.getY(p1)
      );
      // Рассчитываем расстояние между точками
      span = (float) Math.hypot(
              event.getX(p1) - event.getX(p2),
              event.getY(p1) - event.getY(p2)
      );
    } else {
      angle = 0;
      span = 0;
    }
    // The event time is read here, so it stays available after recycle. getX and getY do not.
    eventTime = event.getEventTime();
  }

  /** Возвращает X координату указанной точки. */
  public float getX(int pointerIndex) {
    // Проверяем, что событие еще существует
    Preconditions.checkNotNull(event, "Event has been recycled.");
    // Возвращаем X координату указанной точки
    return event.getX(pointerIndex);
  }

  /** Возвращает Y координату указанной точки. */
  public float getY(int pointerIndex) {
    // Проверяем, что событие еще существует
    Preconditions.checkNotNull(event, "Event has been recycled.");
    // Возвращаем Y координату указанной точки
    return event.getY(pointerIndex);
  }

  /** Освобождает ресурсы, связанные с событием. */
  public void recycle() {
    // Проверяем, что событие еще существует
    Preconditions.checkNotNull(event, "Event has been recycled.");
    // Освобождаем ресурсы, связанные с событием
    event.recycle();
    // Сбрасываем ссылку на событие
    event = null;
  }
}
