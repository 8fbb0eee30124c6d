package com.google.android.libraries.navigation.internal.trafficstyle;

import com.google.android.libraries.navigation.internal.entities.ImageSetEntry;

/** An entity that provides a {@link TrafficRenderer}. */
public interface TrafficStyleHost extends ImageSetEntry {
  /**
   * Returns the renderer this entity provides.
   */
  TrafficRenderer getRenderer();
}
