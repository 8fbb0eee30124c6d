/*
 * Abstract read-only view bundling a MapEventBus, a BadgeConfig and a MapCenter, returned by
 * getOverlay, getStyle and getViewportCenter respectively.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;

public abstract class MapViewport {
	public abstract MapEventBus getOverlay();

	public abstract BadgeConfig getStyle();

	public abstract MapCenter getViewportCenter();
}
