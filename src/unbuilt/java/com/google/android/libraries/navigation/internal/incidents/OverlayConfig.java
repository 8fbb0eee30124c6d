/*
 * Abstract view of an overlay: its base-layer options, its maneuver source and whether it has
 * loaded.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.zv.Maneuver;
import com.google.android.libraries.navigation.internal.route.BaseLayerEntry;

public abstract class OverlayConfig {
   public abstract BaseLayerEntry getOptions();

   public abstract Maneuver getSource();

   public abstract boolean isLoaded();
}
