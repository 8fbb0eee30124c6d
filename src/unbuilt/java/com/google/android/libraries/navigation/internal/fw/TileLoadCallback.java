/*
 * Callback type for a loaded tile; TileCache.getTile returns ImageSetEntry instances as this type.
 */
package com.google.android.libraries.navigation.internal.fw;

import com.google.android.libraries.navigation.internal.styling2.MapView2;

public interface TileLoadCallback {
   void onLoaded(MapView2 tile);
}
