/*
 * Shows one label for an entity, with a renderable that is built later rather than loaded at
 * construction. renderState holds the current renderable in its field a, guarded by the lock
 * object in its field b. rebuildOverlay always builds and installs a renderable and then calls t.
 * rebuildIfChanged replaces a renderable only when one already exists and the hash of its inputs
 * differs. e derives per-alignment bounds from that renderable. h takes the overlay out of the
 * scheduler before super.h marks it destroyed, and both rebuild methods stop once it is destroyed.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.dy.ac_2;
import com.google.android.libraries.navigation.internal.nz.l_2;
import com.google.android.libraries.navigation.internal.ob.f_2;
import com.google.android.libraries.navigation.internal.label2.ag_2;
import com.google.android.libraries.navigation.internal.label2.ah_2;
import com.google.android.libraries.navigation.internal.label2.cb_2;
import com.google.android.libraries.navigation.internal.label2.ch_2;
import com.google.android.libraries.navigation.internal.pl.a_2;
import com.google.android.libraries.navigation.internal.pm.d_2;
import com.google.android.libraries.navigation.internal.styling2.aq_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;

import java.util.Arrays;

public final class LabelOverlay extends BaseOverlay
    implements com.google.android.libraries.navigation.internal.nz.m_2 {
  /**
   * The projection that d returns and that e passes to the bounds object it builds.
   */
  private final com.google.android.libraries.navigation.internal.od.d_2 projection;
  /**
   * The alignment that f returns and that is passed to the factory on each rebuild.
   */
  private final com.google.android.libraries.navigation.internal.ack.b_2 anchor;
  private final com.google.android.libraries.navigation.internal.ack.ec_2 anchorPosition;

  // Holds the current renderable; guarded by its lock field b.
  public final ag_2 renderState = new ag_2();

  public LabelOverlay(
      de scheduler,
      LoaderFactory loaderFactory,
      com.google.android.libraries.navigation.internal.pk.em_2 options,
      com.google.android.libraries.navigation.internal.od.d_2 projection,
      com.google.android.libraries.navigation.internal.ack.b_2 anchor,
      com.google.android.libraries.navigation.internal.nz.af_2 task) {
    super(scheduler, loaderFactory, options, task, false);

    this.projection = projection;
    this.anchor = anchor;
    // Derived from the g field of the entity options; when ec_2.b gives null, the label falls back
    // to CENTER_LEFT_TO_CENTER_RIGHT.
    com.google.android.libraries.navigation.internal.ack.ec_2 labelAnchorPoint =
        com.google.android.libraries.navigation.internal.ack.ec_2.b(
            ((com.google.android.libraries.navigation.internal.pk.b_2) options).a.g);
    if (labelAnchorPoint == null) {
      labelAnchorPoint = com.google.android.libraries.navigation.internal.ack.ec_2.CENTER_LEFT_TO_CENTER_RIGHT;
    }
    this.anchorPosition = labelAnchorPoint;
  }

  /**
   * Synchronized on the same monitor that h uses for writing b, so the flag is read consistently.
   */
  public final synchronized boolean isDestroyed() {
    return this.b;
  }

  @Override
  public final void al() {
    // The renderState.b lock keeps a rebuild from swapping renderState.a while s runs on it.
    synchronized (renderState.b) {
      ah_2 renderable = renderState.a;
      if (renderable != null) {
        renderable.s();
      }
    }
  }

  @Override
  public final void am(l_2 callback, boolean refreshNow) {
    ag_2 rs = renderState;
    synchronized (rs.b) {
      // The callback is registered and flag c is set together under the lock. A refresh, when
      // requested, runs only after the lock is released.
      rs.d.a(callback);
      rs.c = true;
    }
    if (refreshNow) {
      scheduler.g();
    }
  }

  @Override
  public final com.google.android.libraries.geo.mapcore.api.model.z_2 c() {
    // Returns the point only when position.h or position.g holds, which means position is an m_2;
    // otherwise returns null.
    ch_2 position = ((com.google.android.libraries.navigation.internal.pk.b_2) entity).f;
    if (position.h() || position.g()) {
      as_2.q(((com.google.android.libraries.navigation.internal.pk.m_2) position).a);
      return ((com.google.android.libraries.navigation.internal.pk.m_2) position).a.a;
    }
    return null;
  }

  /* package */ final synchronized void rebuildIfChanged(cb_2 factory, float strokeWidth, d_2 resource, aq_2 options) {
    // A destroyed overlay is never rebuilt. Because the method is synchronized, h cannot
    // interleave with it.
    if (b) {
      return;
    }

    // Arrays.hashCode treats null elements as 0. If the same entity, resource and options come in
    // again, the hash matches current.z and nothing is rebuilt.
    final int deps =
        Arrays.hashCode(new Object[] {this.entity, resource, options});
    ah_2 current;
    // Only the read of the current renderable holds the renderState lock; the new one is built
    // outside that lock but still under this overlay's monitor.
    synchronized (renderState.b) {
      current = renderState.a;
    }
    // Rebuild only an existing renderable whose inputs changed.
    if (current != null && current.z() != deps) {
      ah_2 wr =
          factory.a(
              entity, this.anchorPosition, deps, strokeWidth, this.anchor, resource, this);
      // Calls renderState.a before installing wr with b, the same a call that h makes on destroy.
      renderState.a();
      renderState.b(wr);
    }
  }

  @Override
  public final com.google.android.libraries.navigation.internal.od.d_2 d() {
    return projection;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.od.f_2 e() {
    // Sized one below the number of alignments because CENTER is skipped; for example, 9
    // alignments give 8 entries.
    ev_2 boundsMapBuilder =
        ez_2.h(com.google.android.libraries.navigation.internal.ack.b_2.values().length - 1);
    com.google.android.libraries.navigation.internal.pn.a_2 rect =
        new com.google.android.libraries.navigation.internal.pn.a_2(0.0f, 0.0f, 0.0f, 0.0f);
    // Read the stroke width from the label options.
    bg_2 options = q();
    // Uses the extension's default value (extension.b) when options.A holds no value for it;
    // otherwise extension.c converts the stored value.
    bj_2 extension = bk_2.s(com.google.android.libraries.navigation.internal.acp.k_2.b);
    options.h(extension);
    Object value = options.A.k(extension.d);
    float strokeWidth =
        ((com.google.android.libraries.navigation.internal.acp.f_2)
                (value == null ? extension.b : extension.c(value)))
            .c;
    // Reused for every alignment; f_2.a writes the offset into it on each pass.
    float[] temp = new float[] {0.0f, 0.0f};

    // The whole loop holds the lock, so the renderable cannot change between alignments. With no
    // renderable or no label, the map stays empty.
    synchronized (renderState.b) {
      ah_2 renderable = renderState.a;
      if (renderable != null) {
        renderable.s();
        a_2 renderLabel = renderable.a;
        if (renderLabel != null) {
          // Compute bounds for every alignment except the center.
          for (com.google.android.libraries.navigation.internal.ack.b_2 alignment :
              com.google.android.libraries.navigation.internal.ack.b_2.values()) {
            if (alignment.equals(com.google.android.libraries.navigation.internal.ack.b_2.CENTER)) {
              continue;
            }
            // Fills rect in place; the same rect is overwritten on each pass.
            renderLabel.d(
                0.0f, 0.0f, 1.f, alignment, a_2.b(renderLabel.a, alignment, renderLabel.b), rect);

            // temp[0]=delta_x, temp[1]=delta_y
            f_2.a(0.0f, 0.0f, strokeWidth, alignment, temp);

            // Shifts both corners by the stroke offset. For example, rect (-10, -5, 10, 5) with
            // temp (2, 0) gives (-8, -5, 12, 5).
            float offsetX1 = rect.a + temp[0];
            float offsetY1 = rect.b + temp[1];
            float offsetX2 = rect.c + temp[0];
            float offsetY2 = rect.d + temp[1];
            boundsMapBuilder.f(alignment,
                new com.google.android.libraries.navigation.internal.od.c_2(
                    offsetX1, offsetY1, offsetX2, offsetY2));
          }
        }
      }
    }

    return new com.google.android.libraries.navigation.internal.od.b_2(
        this.projection, ez_2.j(boundsMapBuilder.e()));
  }

  @Override
  public final com.google.android.libraries.navigation.internal.ack.b_2 f() {
    return anchor;
  }

  @Override
  public final void g() {}

  @Override
  public final synchronized void h() {
    // Removes the overlay from the scheduler first, then calls renderState.a, then super.h sets b;
    // the monitor is reentrant, so super.h does not block.
    scheduler.i(this);
    renderState.a();
    super.h();
  }

  @Override
  public final void i(ac_2 data) {
    // When no renderable exists yet, the data is kept in rs.e instead.
    ag_2 rs = renderState;
    synchronized (rs.b) {
      ah_2 renderable = rs.a;
      if (renderable != null) {
        renderable.x(data);
      } else {
        rs.e = data;
      }
    }
  }

  @Override
  public final void j() {
    // When no FinishTask could be scheduled, the scheduler is told directly through g.
    if (!scheduleFinish()) {
      scheduler.g();
    }
  }

  /**
   * Unlike rebuildIfChanged, this runs even with no current renderable and does not call
   * renderState.a first. It ends with t, which BaseOverlay would otherwise register as the load
   * callback.
   */
  final synchronized void rebuildOverlay(cb_2 factory, float strokeWidth, d_2 resource, aq_2 options) {
    if (b) {
      return;
    }

    final int deps =
        Arrays.hashCode(new Object[] {this.entity, resource, options});
    ah_2 wr =
        factory.a(
            entity, this.anchorPosition, deps, strokeWidth, this.anchor, resource, this);
    renderState.b(wr);

    t();
  }
}
