/*
 * Read-only view of a map label: boolean flags for visibility, interaction, fading and label kind,
 * numeric properties such as priority, zoom range, opacity and scale, and linked objects such as
 * service status, position, geometry, text properties and route data. LabelPlacer reads
 * serviceStatus, labelPosition and mapFeature to rank labels and build timed entries. Changes are
 * expressed by withStatus, withStatusAndPosition and copy, each returning a LabelFeature.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.MapFeatureType;
import com.google.android.libraries.navigation.internal.guidance.RouteState;
import com.google.android.libraries.navigation.internal.common.LocationInfo2;
import com.google.android.libraries.navigation.internal.messages5.DefaultMarker;
import com.google.android.libraries.navigation.internal.messages5.Polyline;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.routes.RouteList;
import com.google.android.libraries.navigation.internal.style.TextProperties;
import com.google.android.libraries.navigation.internal.yi.er_2;

public interface LabelFeature {
   boolean isHighlighted();

   boolean isSelected();

   boolean isClickable();

   boolean isCollidable();

   boolean isRequired();

   boolean isPersistent();

   boolean isFlat();

   boolean isRotated();

   boolean isMirrored();

   boolean isClipped();

   boolean isFadingIn();

   boolean isFadingOut();

   boolean isIconVisible();

   boolean isTextVisible();

   boolean isMinimal();

   boolean isOverlapping();

   boolean isOnRoute();

   int priority();

   int zOrder();

   int minZoom();

   Polyline polyline();

   int maxZoom();

   int styleId();

   /**
    * Takes a new status together with an int index and a position, combining both kinds of change
    * in one call.
    */
   LabelFeature withStatusAndPosition(ServiceStatus status, int index, LabelPositionBase position);

   LabelFeature withStatus(ServiceStatus status);

   LabelFeature copy();

   float opacity();

   ResponseStatus responseStatus();

   /**
    * Zoom is a float here, while minZoom and maxZoom report ints.
    */
   boolean isVisibleAtZoom(float zoom);

   boolean isPlaced();

   boolean isPending();

   boolean isExpired();

   boolean isStale();

   boolean isLoaded();

   boolean isDrawn();

   boolean isHidden();

   boolean isInteractive();

   boolean isTransient();

   boolean isPriority();

   boolean isTrafficLabel();

   boolean isRouteLabel();

   boolean isPoiLabel();

   boolean isRoadLabel();

   float scale();

   int textColor();

   int iconId();

   long featureId();

   MapFeatureType mapFeature();

   /**
    * LabelPlacer.getOrCreateLabel casts an anchored result to LabelPosition, so implementations
    * reaching it must return that class when anchored.
    */
   LabelPositionBase labelPosition();

   LabelGeometry geometry();

   TextProperties textProperties();

   er_2 items();

   ServiceStatus baseServiceStatus();

   /**
    * LabelPlacer uses this as the recentLabels key and as the source of the rank extension.
    */
   ServiceStatus serviceStatus();

   DefaultMarker defaultMarker();

   RouteState routeState();

   LocationInfo2 locationInfo();

   RouteList routeList();

   String text();

   String secondaryText();

   boolean hasIcon();

   boolean hasText();

   boolean hasCallout();

   boolean hasBackground();

   boolean hasOutline();

   boolean hasShadow();
}
