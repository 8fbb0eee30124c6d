/*
 * Runnable that clears the label manager's label service and then reports the stored position to
 * the listener's onRemoved. Because clear runs first, it has returned before the listener is told;
 * the TileMapEvent field is stored but not used by run.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.nz.LabelPlacementListener;
import com.google.android.libraries.navigation.internal.ov.TileMapEvent;

public final class RemoveLabelTask implements Runnable {
   public final LabelManager manager;
   public final TileMapEvent listener;
   public final LabelPlacementListener callback;
   public final IntPoint position;

   public RemoveLabelTask(LabelManager labelManager, TileMapEvent tileMapEventListener, LabelPlacementListener nativeLabelListener, IntPoint tap) {
      this.manager = labelManager;
      this.listener = tileMapEventListener;
      this.callback = nativeLabelListener;
      this.position = tap;
   }

   public final void run() {
      this.manager.labelService.clear();
      this.callback.onRemoved(this.position);
   }
}
