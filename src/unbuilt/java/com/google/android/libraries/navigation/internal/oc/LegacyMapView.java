package com.google.android.libraries.navigation.internal.oc;

import com.google.android.libraries.navigation.internal.nt.OverlayController;
import com.google.android.libraries.navigation.internal.mapui.MapRenderer;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.v.MapOptions;

/**
 * Deprecated extension of {@link MapView2}.
 */
@Deprecated
public interface LegacyMapView extends MapView2 {

    /** Returns the associated viewport. */
    MapEventBus getViewport2();

    /** Returns the overlay controller. */
    OverlayController getRenderer();

    /** Returns the overlay renderer. */
    MapRenderer getOverlays();

    /** Returns the options associated with this view. */
    MapOptions getMapOptions();
}
