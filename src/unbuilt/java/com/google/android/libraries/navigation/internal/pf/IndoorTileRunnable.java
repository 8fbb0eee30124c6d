/*
 * Holds three lists of renderers and layers and, when run, applies one of two states to them
 * chosen by done. Layers get a(0) before done and a(1) after, visible renderers get fixed values
 * in u, v and x and a priority in w, and pending renderers get w(1, 1). schedule queues a
 * renderer, passes this runnable to the executor's d and calls its b only when zoom is negative;
 * other zooms leave the renderer unqueued. The run is wrapped in a trace span ended on both the
 * normal and the exception path.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.geo.mapcore.renderer.am_2;
import com.google.android.libraries.geo.mapcore.renderer.eu_2;
import com.google.android.libraries.navigation.internal.proto.gn_2;
import com.google.android.libraries.navigation.internal.routeoverlay.ak_2;

import java.util.ArrayList;
import java.util.List;

/** Runnable that applies the current fade state to indoor tile renderers. */
public final class IndoorTileRunnable implements Runnable {
  public final float zoom;
  public final gn_2 executor;
  final public List<ak_2> visibleTiles;
  private final List<ak_2> pendingTiles;
  public final List<eu_2> fadingTiles;
  public boolean done;

  public IndoorTileRunnable(float zoom, gn_2 executor) {
    this.zoom = zoom;
    this.executor = executor;
    this.visibleTiles = new ArrayList<>();
    this.pendingTiles = new ArrayList<>();
    this.fadingTiles = new ArrayList<>();
  }

  public void schedule(ak_2 renderer) {
    if (zoom < 0.0f) {
      pendingTiles.add(renderer);
      executor.d(this);
      executor.b();
    }
  }

  @Override
  public void run() {
    com.google.android.libraries.navigation.internal.np.d_2 span =
        com.google.android.libraries.navigation.internal.np.e_2.b("IndoorTileRunnable.run");
    try {
      for (eu_2 fadeableLayer : fadingTiles) {
        fadeableLayer.a(!done ? 0.0f : 1.0f);
      }
      // The priority is 1 while not done and 3 once done; v and x get the same values in both
      // states.
      int priority = !done ? 1 : 3;
      for (am_2 entityRenderer : visibleTiles) {
        entityRenderer.u = true;
        entityRenderer.v = 519;
        entityRenderer.w = priority;
        entityRenderer.x = 3;
      }
      for (ak_2 entityRenderer : pendingTiles) {
        entityRenderer.w(1, 1);
      }
    } catch (Throwable e) {
      if (span != null) {
        try {
          o7.a_2.f();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
      }
      throw e;
    }
    if (span != null) {
      o7.a_2.f();
    }
  }
}
