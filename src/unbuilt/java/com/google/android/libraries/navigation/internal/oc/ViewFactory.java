package com.google.android.libraries.navigation.internal.oc;

import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.gesture2.MapGestureListener;

/**
 * Factory interface for creating instances of {@link MapGestureListener}.
 */
public interface ViewFactory {

  /**
   * Creates a gesture listener instance for the given viewport.
   */
  MapGestureListener create(MapEventBus viewport);
}
