/*
 * Wraps one CameraState so callers can project between screen and world coordinates and read
 * camera parameters. Every getter and projection reads from that state, so setProjection changes
 * what all of them return afterward. The constructors that take a CameraState build a new
 * CameraState from it instead of storing the given one.
 */
package com.google.android.libraries.navigation.internal.viewport;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.ScreenPoint;
import com.google.android.libraries.navigation.internal.camera.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.snapshot.CameraSnapshot;

public final class Viewport {
   public final CameraState state;

   /**
    * The position is turned into a snapshot before the state is built with the screen size and
    * density.
    */
   public Viewport(CameraPosition2 position, int width, int height, float density) {
      this.state = new CameraState(CameraSnapshot.fromPosition(position), width, height, density);
   }

   public final float getZoomLevel() {
      return this.state.getZoom();
   }

   public final float getTilt() {
      return this.state.getTilt();
   }

   public final int getWidth() {
      return this.state.getWidth();
   }

   public final int getHeight() {
      return this.state.getHeight();
   }

   public final ScreenPoint screenToWorld(float screenX, float screenY) {
      // A new eight-float scratch array is made on each call; a null point from the projection is
      // passed on as a null result.
      IntPoint point = CameraProjection.screenToPoint(this.state, screenX, screenY, new float[8]);
      ScreenPoint result;
      if (point != null) {
         result = new ScreenPoint(point);
      } else {
         result = null;
      }

      return result;
   }

   public final ScreenPoint worldToScreen(IntPoint world) {
      // pixels[0] and pixels[1] become x and y; null pixels give a null result.
      int[] pixels = CameraProjection.projectToPixels(this.state, world);
      ScreenPoint result;
      if (pixels != null) {
         result = new ScreenPoint(pixels[0], pixels[1]);
      } else {
         result = null;
      }

      return result;
   }

   public final CameraPosition2 getProjection() {
      return CameraSnapshot.toPosition(this.state.getSnapshot());
   }

   /**
    * Replaces the snapshot in place, so later getters and projections on this viewport use the new
    * position.
    */
   public final void setProjection(CameraPosition2 projection) {
      CameraState current = this.state;
      CameraSnapshot snapshot = CameraSnapshot.fromPosition(projection);
      current.setSnapshot(snapshot);
   }

   /**
    * Builds a second viewport from this state with the new position, setting the snapshot on the
    * new CameraState and not on this viewport's state.
    */
   public final Viewport withProjection(CameraPosition2 projection) {
      return new Viewport(this.state, projection);
   }

   public Viewport(CameraState proto) {
      this.state = new CameraState(proto);
   }

   private Viewport(CameraState proto, CameraPosition2 projection) {
      this.state = new CameraState(proto);
      CameraState current = this.state;
      CameraSnapshot snapshot = CameraSnapshot.fromPosition(projection);
      current.setSnapshot(snapshot);
   }
}
