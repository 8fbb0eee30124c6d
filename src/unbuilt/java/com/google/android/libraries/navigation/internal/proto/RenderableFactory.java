/*
 * Builds a Renderable for an interactive layer from a shared RenderConfig and a fixed origin
 * geometry. Each create call picks a bounds accumulator, a pass count and a fresh id.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.api.model.Geometry;
import com.google.android.libraries.geo.mapcore.renderer.RenderOptions;
import com.google.android.libraries.navigation.internal.pd.InteractiveLayer;
import com.google.android.libraries.navigation.internal.routeoverlay.OverlayRenderer;

final class RenderableFactory {
   private final Geometry origin;
   final RenderConfig config;

   public RenderableFactory(RenderConfig config, Geometry origin) {
      this.config = config;
      this.origin = origin;
   }

   public final Renderable create(InteractiveLayer layer) {
      BoundsAccumulator accumulator;
      // Integer-coordinate configs get the wrap-aware accumulator; all others get the float min
      // and max one.
      if (this.config.integerCoordinates) {
         accumulator = new AngleBoundsAccumulator(this.config);
      } else {
         accumulator = new RangeBoundsAccumulator(this.config);
      }

      RenderConfig config = this.config;
      int passes;
      // A doubled config renders in two passes.
      if (config.doubled) {
         passes = 2;
      } else {
         passes = 1;
      }

      Geometry origin = this.origin;
      // Post-increments a static counter on RenderConfig, so ids are shared by every factory and
      // each create call consumes one.
      int id = RenderConfig.nextId++;
      RenderOptions options = Renderable.newOptions(id);
      return new Renderable(layer, accumulator, origin, passes, config.priority, id, new OverlayRenderer(config.renderFactory, options));
   }
}
