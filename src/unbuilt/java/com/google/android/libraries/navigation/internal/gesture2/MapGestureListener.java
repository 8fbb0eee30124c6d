package com.google.android.libraries.navigation.internal.gesture2;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.nz.MessageWriter;

/**
 * Слушатель для различных действий пользователя на карте, таких как нажатия и жесты.
 */
public interface MapGestureListener {

  /**
   *  Вызывается, когда пользователь нажимает на экран. 
   */
  void onDown(
      MessageWriter messageWriter, MapPoint sx, CompletionCallback cb);

  /**
   * Called as the pointer moves. DefaultMapGestureListener writes each drag point under key 2.
   */
  void onDrag(
      MessageWriter messageWriter, MapPoint sx, CompletionCallback cb);

  /**
   * Вызывается, когда пользователь отпускает палец. 
   */
  void onUp(
      MessageWriter messageWriter, MapPoint sx, CompletionCallback cb);

  /** Вызывается при подключении слушателя. */
  void onAttach(CompletionCallback callback);

  /** Вызывается при отключении слушателя. */
  void onDetach(CompletionCallback callback);

  /** Вызывается для сброса состояния слушателя. */
  void reset();

  /** Вызывается, когда пользователь бросает карту. */
  void onFling(FlingEvent event, CompletionCallback cb);

  /** Вызывается при масштабировании. */
  void onZoom(float level, boolean animated, CompletionCallback cb);
}
