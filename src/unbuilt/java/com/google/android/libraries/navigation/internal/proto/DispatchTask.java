/*
 * Runnable that reports the end of a pan by passing its stored point to the listener's onPanEnd;
 * the Source is kept in a field but is not passed on by run.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.nz.LabelPlacementListener;
import com.google.android.libraries.navigation.internal.nz.Source;

public final class DispatchTask implements Runnable {
   public final LabelPlacementListener callback;
   public final Source request;
   public final IntPoint point;

   public DispatchTask(LabelPlacementListener nativeLabelListener, Source layer, IntPoint center) {
      this.callback = nativeLabelListener;
      this.request = layer;
      this.point = center;
   }

   public final void run() {
      this.callback.onPanEnd(this.point);
   }
}
