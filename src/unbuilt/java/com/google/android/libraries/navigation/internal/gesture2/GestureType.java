package com.google.android.libraries.navigation.internal.gesture2;

/** Параметры, которые можно изменить в состоянии жеста. */
enum GestureType {
  // Жесты для перемещения (паннинга) по карте.
  PAN,

  // Жест для зумирования.
  ZOOM,

  // Жест для поворота.
  ROTATE,

  // Жесты для наклона.
  TILT;
}
