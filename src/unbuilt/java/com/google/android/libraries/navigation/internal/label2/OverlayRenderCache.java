/*
 * Keeps the render passes that put prepared features on screen through an EntityRenderer, and
 * reuses pass objects from pools grouped by feature storage size. addRenderable takes a pass from
 * a pool, binds the feature, records the pass and registers it with the renderer along with a
 * renderable taken from the feature or from a weak cache. remove reverses those steps, and clear
 * tears everything down, pools included. Flag 32 is set on a feature when it is added and cleared
 * when it leaves. The public methods and update synchronize on the cache.
 */
package com.google.android.libraries.navigation.internal.label2;

import android.util.SparseArray;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A cache of framework ready objects from prepared Features.
 *
 * <p>This is thread safe.
 */
class OverlayRenderCache {
  private static final com.google.android.libraries.navigation.internal.yk.j_2 logger = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.pk.ce");
  private final com.google.android.libraries.geo.mapcore.renderer.EntityRenderer renderer;
  private final com.google.android.libraries.navigation.internal.afp.a_2 settings;
  private final Map renderables;
  /**
   * Holds renderables by render op through weak references, so a cached renderable can be
   * collected once nothing else holds it.
   */
  private final Map weakCache;
  /**
   * Maps a storage size to the PoolEntry that supplies render passes for features of that size;
   * addRenderable creates each entry the first time that size is seen.
   */
  private final SparseArray pools;
  private final Set queued;
  private final Set pinned;
  private final Set stale;

  public OverlayRenderCache(com.google.android.libraries.geo.mapcore.renderer.EntityRenderer renderer, com.google.android.libraries.navigation.internal.afp.a_2 renderThrottler) {
    super();
    this.pools = new SparseArray();
    this.renderables = new HashMap();
    this.weakCache = new WeakHashMap();
    this.renderer = renderer;
    settings = renderThrottler;
    queued = new HashSet();
    pinned = new HashSet();
    stale = new HashSet();
  }

  /**
   * Uses the feature's own renderable when it has one. Otherwise it looks up the weak cache by
   * render op and, if the entry is missing or collected, builds a RenderableItem and caches it. A
   * renderable that is not LayerOptions is reported at debug-fatal level but is still returned.
   * Only synchronized methods call this.
   */
  private final com.google.android.libraries.navigation.internal.nz.Anchored resolveRenderable(Feature labelFeature) {
    com.google.android.libraries.navigation.internal.nz.Anchored renderable = labelFeature.getRenderable();
    if (renderable == null) {
      LabelFeature feature = labelFeature.getLabelFeature();
      Map map = weakCache;
      RenderOpInfoImpl op = (RenderOpInfoImpl) feature;
      Reference reference = (Reference) map.get(op.renderOp);
      if (reference == null) {
        renderable = null;
      } else {
        renderable = (RenderableItem) reference.get();
      }
      if (renderable == null) {
        renderable = new RenderableItem(feature);
        weakCache.put(op.renderOp, new WeakReference(renderable));
      }
    }
    if (!(renderable instanceof com.google.android.libraries.navigation.internal.pd.LayerOptions)) {
      com.google.android.libraries.navigation.internal.yk.j_2 log = logger;
      com.google.android.libraries.navigation.internal.b.b_2.c(com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel.DEBUG_FATAL, '\u037d', new IllegalStateException(String.format("%s implements %s but not %s.", renderable.getClass().getName(), com.google.android.libraries.navigation.internal.nz.Drawable2.class.getName(), com.google.android.libraries.navigation.internal.layers.LoggableLayer.class.getName())), log);
    }
    return renderable;
  }

  /** Adds a Feature to the Cache with a framework implementation. */
  public final synchronized void addRenderable(Feature labelFeature, com.google.android.libraries.navigation.internal.yg.ao_2 lookup) {
    labelFeature.setFlags(32);
    int storageSize = labelFeature.getStorage().getSize();
    com.google.android.libraries.navigation.internal.pooling.ObjectPool pool = (PoolEntry) pools.get(storageSize);
    if (pool == null) {
      // A new pool's delay flag is the inverse of the settings' isImmediate, and it is read only
      // when the pool for that size is first made.
      boolean delay = !((com.google.android.libraries.navigation.internal.settings.RenderSettings) settings.a()).isImmediate();
      pool = new PoolEntry(labelFeature.getStorage(), delay);
      pools.put(storageSize, pool);
    }
    com.google.android.libraries.geo.mapcore.renderer.RenderPass renderPass = (com.google.android.libraries.geo.mapcore.renderer.RenderPass) pool.acquire();
    renderPass.bind(labelFeature);
    // remove() finds the pass through this entry, so the pass can only go back to its pool if it
    // is recorded here.
    renderables.put(labelFeature, renderPass);
    com.google.android.libraries.navigation.internal.nz.Anchored renderable = resolveRenderable(labelFeature);
    if (true == (renderable instanceof com.google.android.libraries.navigation.internal.pd.LayerOptions)) {
      ((com.google.android.libraries.navigation.internal.pd.LayerOptions) renderable).setLogHandle(((LogHandle) lookup.f()));
    }
    renderer.addEntity(renderPass, renderable);
  }

  /** Removes all cached renderable objects from the overlay. */
  public final synchronized void clear() {
    int i;
    Set maps = queued;
    Set set = renderables.keySet();
    // Flag 32 is cleared on every feature drawn from queued, pinned, stale and the rendered keys
    // before those collections are emptied.
    final Iterator features = com.google.android.libraries.navigation.internal.yi.da_2.a(maps, pinned, stale, set).iterator();
    while (features.hasNext()) {
      ((Feature) features.next()).clearFlags(32);
    }
    final Iterator iterator = renderables.values().iterator();
    while (iterator.hasNext()) {
      renderer.removeEntity(((com.google.android.libraries.geo.mapcore.renderer.RenderEntity) iterator.next()));
    }
    renderables.clear();
    queued.clear();
    pinned.clear();
    stale.clear();
    // Each pool is drained before the size map is cleared, so later additions start with fresh
    // pools.
    i = 0;
    while (i < pools.size()) {
      ((PoolEntry) pools.valueAt(i)).drain();
      i++;
    }
    pools.clear();
  }

  /** Removes a feature from the cache. */
  public final synchronized void remove(Feature labelFeature) {
    // A feature that was never added, or was already removed, skips the renderer and pool steps
    // but still has flag 32 cleared.
    com.google.android.libraries.geo.mapcore.renderer.RenderPass renderPass = (com.google.android.libraries.geo.mapcore.renderer.RenderPass) renderables.remove(labelFeature);
    if (renderPass != null) {
      renderer.removeEntity(renderPass);
      renderPass.unbind();
      // The pool is found again by storage size; if no pool exists for that size, the unbound pass
      // is not released anywhere.
      int storageSize = labelFeature.getStorage().getSize();
      com.google.android.libraries.navigation.internal.pooling.ObjectPool pool = (PoolEntry) pools.get(storageSize);
      if (pool != null) {
        pool.release(renderPass);
      }
    }
    labelFeature.clearFlags(32);
  }

  /**
   * Refreshes only the log handle on the resolved renderable. The render pass and the renderer
   * registration are not touched, although resolving may create and cache a RenderableItem.
   */
  final synchronized void update(Feature labelFeature, com.google.android.libraries.navigation.internal.yg.ao_2 lookup) {
    com.google.android.libraries.navigation.internal.nz.Anchored renderable = resolveRenderable(labelFeature);
    if (true == (renderable instanceof com.google.android.libraries.navigation.internal.pd.LayerOptions)) {
      ((com.google.android.libraries.navigation.internal.pd.LayerOptions) renderable).setLogHandle(((LogHandle) lookup.f()));
    }
  }
}
