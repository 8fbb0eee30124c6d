package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.renderer.EntityRenderer;
import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.event.EventListener;

/** Listener that attaches a renderer to a style manager whenever an event arrives. */
public final class StyleListener implements EventListener {
  public final StyleManager manager;
  public final EntityRenderer renderable;

  public StyleListener(StyleManager styleManager, EntityRenderer renderable) {
    this.manager = styleManager;
    this.renderable = renderable;
  }

  /**
   * Every event re-attaches, whatever its type, so attach may run many times for the same
   * renderable.
   */
  @Override
  public void onEvent(Event event) {
    // Attach the renderable to the style manager again.
    this.manager.attach(this.renderable);
  }
}
