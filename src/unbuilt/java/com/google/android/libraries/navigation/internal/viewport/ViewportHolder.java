/*
 * Holds the map's CameraState and derives camera values from it on demand. buildCameraInfo reads
 * the current snapshot on every call and copies its target, tilt, zoom, bearing and look-ahead
 * ratios into a normalized CameraPosition2. createViewport wraps the same state in a new Viewport
 * on each call.
 */
package com.google.android.libraries.navigation.internal.viewport;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.camera.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.LookAhead;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.snapshot.CameraSnapshot;
import com.google.android.libraries.navigation.internal.snapshot.RatioPair;

public final class ViewportHolder {
   private final CameraState mapState;

   public ViewportHolder(CameraState mapState) {
      this.mapState = mapState;
   }

   public final CameraPosition2 buildCameraInfo() {
      CameraSnapshot cameraInfo = mapState.getSnapshot();
      MapPoint target = cameraInfo.target;
      CameraPositionBuilder builder = CameraPosition2.builder();
      builder.setTarget(target);
      builder.setTilt(cameraInfo.tilt);
      builder.setZoom(cameraInfo.zoom);
      builder.setBearing(cameraInfo.bearing);
      RatioPair lookAhead = cameraInfo.lookAhead;
      // The ratio pair is passed to LookAhead.create with the x ratio before the y ratio.
      builder.setLookAhead(LookAhead.create(lookAhead.ratioX, lookAhead.ratioY));
      return builder.buildNormalized();
   }

   public final Viewport createViewport() {
      return new Viewport(this.mapState);
   }
}
