package com.google.android.libraries.navigation.internal.gesture2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.nz.MessageWriter;

// Класс DefaultMapGestureListener реализует интерфейс MapGestureListener с базовыми реализациями методов
public class DefaultMapGestureListener implements MapGestureListener {
  // Конструктор по умолчанию (не делает ничего)
  public DefaultMapGestureListener() {
    // Тело пустое, так как нет необходимых действий в конструкторе по умолчанию
  }

  // Метод onDown (пустое тело, не делает ничего)
  @Override
  public void onDown(
          MessageWriter messageWriter,
          MapPoint mapPoint,
          CompletionCallback completionCallback
  ) {
    // Тело пустое, так как метод не делает ничего
  }

  // Метод onDrag (передает точку в messageWriter с кодом 2)
  @Override
  public void onDrag(
          MessageWriter messageWriter,
          MapPoint mapPoint,
          CompletionCallback completionCallback
  ) {
    // The drag point is written under key 2, using the map point's x and y as an IntPoint. The
    // completion callback is never invoked here.
    messageWriter.put(2, IntPoint.of(mapPoint.x, mapPoint.y));
  }

  // Метод onUp (передает точку в messageWriter с кодом 1)
  @Override
  public void onUp(
          MessageWriter messageWriter,
          MapPoint mapPoint,
          CompletionCallback completionCallback
  ) {
    // The release point is written under key 1. Keys 1 and 2 must stay distinct so readers can
    // tell an up from a drag.
    messageWriter.put(1, IntPoint.of(mapPoint.x, mapPoint.y));
  }

  // Метод onAttach (пустое тело, не делает ничего)
  @Override
  public void onAttach(CompletionCallback completionCallback) {
    // Тело пустое, так как метод не делает ничего
  }

  // Метод onDetach (пустое тело, не делает ничего)
  @Override
  public void onDetach(CompletionCallback completionCallback) {
    // Тело пустое, так как метод не делает ничего
  }

  // Метод reset (пустое тело, не делает ничего)
  @Override
  public void reset() {
    // Тело пустое, так как метод не делает ничего
  }

  // Метод onFling (пустое тело, не делает ничего)
  @Override
  public void onFling(FlingEvent flingEvent, CompletionCallback completionCallback) {
    // Тело пустое, так как метод не делает ничего
  }

  // Метод onZoom (пустое тело, не делает ничего)
  @Override
  public void onZoom(float level, boolean animated, CompletionCallback completionCallback) {
    // Тело пустое, так как метод не делает ничего
  }
}
