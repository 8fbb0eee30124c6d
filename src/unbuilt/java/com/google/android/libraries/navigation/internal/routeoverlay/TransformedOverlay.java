/*
 * Overlay that places its content with a model matrix, rebuilt before drawing when it is dirty or
 * the frame version has changed. The matrix is the projector's translation for the position, then
 * an optional rotation, then the projector's factor times the scale vector, then the offset. The
 * setters only store values and mark the overlay dirty. setScale fixes the scale factor and resets
 * the vector; setScaleXY sets the vector and has the factor measured from the frame again.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.Projector;
import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.geo.mapcore.renderer.RenderFactory;
import com.google.android.libraries.geo.mapcore.renderer.RenderOptions;
import com.google.android.libraries.geo.mapcore.renderer.RenderPass;
import com.google.android.libraries.geo.mapcore.renderer.ValidityState;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.math.Matrix2;
import com.google.android.libraries.navigation.internal.math.Vec;

public class TransformedOverlay extends BaseOverlay {
   private static final Vec identityKit = new Vec((byte[]) null);
   /**
    * Filled by the projector: three translation values, then a scale factor.
    */
   private final float[] tempMatrix = new float[4];
   public final IntPoint position = new IntPoint();
   private final float[] scaleVector = new float[]{1.0F, 1.0F, 1.0F};
   public final float[] offset = new float[3];
   /**
    * Set to true by both constructors and passed to frameState.measure.
    */
   protected final boolean flat;
   private float rotation;
   private float scaleFactor;
   public Projector projector;
   /**
    * When true, scaleFactor is measured from the frame at each rebuild; setScale turns this off.
    */
   private boolean useScaleVector = true;

   @Override
   public void draw(RenderPass pass, RenderPass otherPass, FrameState frameState) {
      if (this.dirty || frameState.getVersion() != this.lastVersion) {
         if (this.useScaleVector) {
            float measured = frameState.measure(this.position, this.flat);
            // Measures at the overlay's position and converts the result to a pixel scale for the
            // camera.
            this.scaleFactor = CameraProjection.toPixelScale((CameraState) frameState, measured);
         } else {
            // Fixed-scale mode resets the vector, so earlier setScaleXY values no longer apply.
            float[] scale = this.scaleVector;
            scale[2] = 1.0F;
            scale[1] = 1.0F;
            scale[0] = 1.0F;
         }

         Projector projector = this.projector;
         IntPoint position = this.position;
         float scaleFactor = this.scaleFactor;
         float[] temp = this.tempMatrix;
         projector.project((CameraState) frameState, position, scaleFactor, temp);
         this.matrix.identity();
         Matrix2 matrix = this.matrix;
         temp = this.tempMatrix;
         matrix.translate(temp[0], temp[1], temp[2]);
         float rotation = this.rotation;
         // A zero rotation skips the rotate step.
         if (rotation != 0.0F) {
            this.matrix.rotate(identityKit, rotation);
         }

         float[] values = this.tempMatrix;
         matrix = this.matrix;
         float[] scale = this.scaleVector;
         float factor = values[3];
         // For example, a vector of (2, 3, 1) and a factor of 0.5 give scales of (1, 1.5, 0.5).
         matrix.scale(scale[0] * factor, scale[1] * factor, scale[2] * factor);
         matrix = this.matrix;
         float[] offset = this.offset;
         // The offset is applied last, after rotation and scale.
         matrix.applyOffset(offset[0], offset[1], offset[2]);
      }

      super.draw(pass, otherPass, frameState);
   }

   public TransformedOverlay(RenderFactory factory) {
      // Builds options from the factory's GL context with zero for all three numeric values.
      this(factory, new RenderOptions(factory.getGlContext(), 0L, 0L, 0L));
   }

   public TransformedOverlay(RenderFactory factory, RenderOptions options) {
      super(factory, options, 0);
      this.flat = true;
      // The default projector can be replaced through the public field.
      this.projector = new DefaultProjector();
   }

   public final void setRotation(float rotation) {
      if (this.validate) {
         ValidityState state = ValidityState.INVALID;
      }

      this.rotation = rotation;
      // The new rotation takes effect at the next draw.
      this.dirty = true;
   }

   public final void setPosition(IntPoint position) {
      if (this.validate) {
         ValidityState state = ValidityState.INVALID;
      }

      this.position.set(position);
      this.dirty = true;
   }

   /**
    * Fixes the scale factor and stops the per-frame measurement.
    */
   public final void setScale(float scale) {
      if (this.validate) {
         ValidityState state = ValidityState.INVALID;
      }

      this.scaleFactor = scale;
      this.useScaleVector = false;
      this.dirty = true;
   }

   /**
    * Keeps the z scale at 1 and turns per-frame measurement of the factor back on.
    */
   public final void setScaleXY(float scaleX, float scaleY) {
      if (this.validate) {
         ValidityState state = ValidityState.INVALID;
      }

      float[] scale = this.scaleVector;
      scale[0] = scaleX;
      scale[1] = scaleY;
      scale[2] = 1.0F;
      this.useScaleVector = true;
      this.dirty = true;
   }
}
