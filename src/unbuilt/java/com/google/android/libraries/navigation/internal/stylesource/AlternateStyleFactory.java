/*
 * Style factory that StyleProvider.createStyleFor pairs with a source; each create builds a
 * StyleRequest from the built request, the marker and this factory's label config.
 */
package com.google.android.libraries.navigation.internal.stylesource;

import com.google.android.libraries.navigation.internal.label.LabelConfig;
import com.google.android.libraries.navigation.internal.labellayer.LabelLayerFactory;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.stylecollection.StyleMarker;

/** Creates a {@link StyleRequest} for a built request. */
public final class AlternateStyleFactory implements StyleFactory {

  public final StyleProvider styleFactory;
  public final LabelConfig listener;

  public AlternateStyleFactory(StyleProvider b, LabelConfig c) {
    styleFactory = b;
    listener = c;
  }

  @Override
  public final Object create(ServiceStatus serviceStatus, StyleMarker styleMarker) {
    // Reads the provider's layer factory on each call, so every request goes through the same
    // cache.
    LabelLayerFactory layerFactory = styleFactory.cache;
    LabelConfig listener = this.listener;
    StyleRequest styleRequest = new StyleRequest(serviceStatus, listener, styleMarker, layerFactory);
    return styleRequest;
  }
}
