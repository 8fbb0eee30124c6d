/*
 * Projector that fills the output array by delegating to GlUtils.computeMatrix with the camera,
 * position and scale, no eye point and fixed true and false flags.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GlUtils;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.Projector;
import com.google.android.libraries.navigation.internal.camera2.CameraState;

public final class DefaultProjector implements Projector {
   @Override
   public final void project(CameraState camera, IntPoint position, float scale, float[] out) {
      GlUtils.computeMatrix(camera, position, null, scale, true, false, out);
   }
}
