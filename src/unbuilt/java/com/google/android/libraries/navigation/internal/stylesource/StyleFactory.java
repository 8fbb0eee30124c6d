package com.google.android.libraries.navigation.internal.stylesource;

import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.stylecollection.StyleMarker;

/** Creates the style object for a built request. */
public interface StyleFactory {

  /**
   * The marker argument may be null when the resolver has no marker.
   */
  Object create(ServiceStatus b, StyleMarker c);
}
