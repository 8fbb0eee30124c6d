/*
 * Immutable holder of a route request's alert, styles, anchor, incident type and incident flag;
 * IncidentReportCallback reads routeId, anchor and incidentMode to match and route picks.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.collect.FormatterKey;
import com.google.android.libraries.navigation.internal.styling.StyleSet;

/** Metadata for a route request. */
final class RouteRequest {

  public final FormatterKey incidentType;
  public final MapCenter anchor;
  public final RouteAlert routeId;
  public final StyleSet styleSet;
  public final boolean incidentMode;

  /**
   * Argument order differs from field order: routeId, styles, anchor, type, then the incident
   * flag.
   */
  public RouteRequest(
      RouteAlert routeId,
      StyleSet styles,
      MapCenter anchor,
      FormatterKey type,
      boolean isIncident) {
    this.routeId = routeId;
    this.styleSet = styles;
    this.anchor = anchor;
    this.incidentType = type;
    this.incidentMode = isIncident;
  }
}
