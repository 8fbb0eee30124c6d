/*
 * Base renderer that reports a fixed draw priority and keeps the render factory it was built from.
 * The render context and options handed to the superclass come from that factory and the caller.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import com.google.android.libraries.geo.mapcore.renderer.BaseRenderer;
import com.google.android.libraries.geo.mapcore.renderer.RenderFactory;
import com.google.android.libraries.geo.mapcore.renderer.RenderOptions;

public class BaseOverlay extends BaseRenderer {
   private final int priority;
   public final RenderFactory factory;

   @Override
   public final int getPriority() {
      return this.priority;
   }

   @Override
   public final RenderFactory getFactory() {
      return this.factory;
   }

   public BaseOverlay(RenderFactory factory, int priority) {
      // Uses the default render options and passes the priority through unchanged.
      this(factory, RenderOptions.DEFAULT_OPTIONS, priority);
   }

   public BaseOverlay(RenderFactory factory, RenderOptions options, int priority) {
      // The superclass needs the factory's render context, so the factory must be non-null; the
      // fields are set only after the superclass is built.
      super(factory.getRenderContext(), options);
      this.priority = priority;
      this.factory = factory;
   }
}
