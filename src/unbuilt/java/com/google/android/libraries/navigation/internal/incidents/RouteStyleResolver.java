package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

/** Resolves polyline styles at runtime. */
public interface RouteStyleResolver {

  /** Resolves the polyline style for the provided key. */
  ResourceHandle resolveStyle(PolylineStyleKey incident);

  /** Resolves the polyline style for the provided key and flags. */
  ResourceHandle resolveStyleWithFlags(PolylineStyleKey incident, boolean showTextOnIncidents, boolean showCategoryOnIncidents);
}
