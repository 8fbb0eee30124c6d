/*
 * Holds a ConversionData and acts as the ViewFactory that RequestBuilderProvider sets on its
 * builder when conversion data is present.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.conversion.ConversionData;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.gesture2.MapGestureListener;
import com.google.android.libraries.navigation.internal.oc.ViewFactory;

/**
 * Adapter that exposes {@link ConversionData} as a {@link ViewFactory}.
 */
public final class ConversionAdapter implements ViewFactory {

  public final ConversionData routeData;

  public ConversionAdapter(ConversionData routeData) {
    this.routeData = routeData;
  }

  @Override
  public final MapGestureListener create(MapEventBus eventBus) {
    // This calls the static ConversionData.create with only the event bus, so the stored routeData
    // has no part in the listener returned.
    return ConversionData.create(eventBus);
  }
}
