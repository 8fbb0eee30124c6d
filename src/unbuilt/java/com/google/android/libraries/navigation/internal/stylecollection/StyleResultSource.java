package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.messages5.RequestHeaderBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteSink;

/** Supplies the request header builder and the request builder for a style. */
public interface StyleResultSource {
  /**
   * Returns a builder, so the caller can add fields before building.
   */
  RequestHeaderBuilder getResult();

  RouteSink getRequest();
}
