/*
 * Tracks the chosen level of each indoor building and drives tile loading from camera updates. A
 * caller supplies the tile provider, manager and renderer through setComponents, then calls start,
 * which builds a CameraTrackingRunnable that feeds onCameraUpdate; stop removes that task, clears
 * the renderer and calls k on the manager's members. Results come back through the callback
 * classes into storeTile and applyTileUpdate. These record one level per building in the shared
 * k_2 state, drop results older than the stored request time, and notify the level listeners, the
 * TileListener and the indoor listener. Most fields are guarded by the controller's monitor, and
 * request times by the timestamp map.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.geo.mapcore.renderer.ax_2;
import com.google.android.libraries.geo.mapcore.renderer.az_2;
import com.google.android.libraries.navigation.internal.proto.er_2;
import com.google.android.libraries.navigation.internal.proto.gn_2;
import com.google.android.libraries.navigation.internal.pg.c_2;
import com.google.android.libraries.navigation.internal.styling2.bx_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.yi.lx_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Controller for indoor levels. On each camera update at zoom 17 or above, requests the data of
 * the zoom 14 tiles in view, and keeps track of the level chosen for each building.
 */
public final class IndoorMapController implements com.google.android.libraries.navigation.internal.pd.b_2 {

  /**
   * Set by setComponents; h, e, storeTile and TileLoadCallback read it under the controller lock
   * and skip their work while it is null.
   */
  public h_2 tileManager;
  public com.google.android.libraries.navigation.internal.ja.e_2 tileProvider;
  private b_2 tileRenderer;
  private gn_2 taskExecutor;
  private boolean started;
  /**
   * Holds the request time of the last stored result per building id in its map a; its a() also
   * supplies the request times captured in e and TileLoadCallback.
   */
  public final com.google.android.libraries.navigation.internal.rb.j_2 timestamps =
      new com.google.android.libraries.navigation.internal.rb.j_2();
  private er_2 indoorListener;
  public com.google.android.libraries.navigation.internal.oo.t_2 cameraState;
  /**
   * Shared level state: its b map holds one j_2 entry of building id and level index per building,
   * and its a field is the building the code treats as selected.
   */
  public final k_2 levelState;
  public TileListener listener;
  private ax_2 trackingController;
  private CameraTrackingRunnable cameraTrackingTask;
  private fu_2 focusedLevels = lx_2.a;
  /**
   * Guarded by the controller lock; notifications iterate the value from getListenersSnapshot
   * rather than this set.
   */
  private final Set<com.google.android.libraries.navigation.internal.pd.a_2> levelListeners =
      new HashSet<>();

  public IndoorMapController(k_2 levelState) {
    this.levelState = levelState;
  }

  @Override
  public synchronized void h(com.google.android.libraries.geo.mapcore.api.model.i_2 id) {
    if (!j()) {
      return; // Not started.
    }
    if (tileManager == null) {
      return;
    }
    tileManager.c.request(id, new TileLoadCallback(this));
  }

  @Override
  public int a(com.google.android.libraries.geo.mapcore.api.model.i_2 id) {
    synchronized (this) {
      // A missing entry and a stored -1 both give -1, so callers cannot tell them apart.
      j_2 entry = (j_2) levelState.b.f(id);
      return entry == null ? -1 : entry.b;
    }
  }

  @Override
  public com.google.android.libraries.navigation.internal.pg.a_2 b() {
    synchronized (this) {
      return levelState.a;
    }
  }

  @Override
  public Map c() {
    // The returned map is built fresh on each call, keyed by each entry's a.f() string with its
    // level index as value.
    Map map;
    synchronized (this) {
      k_2 state = levelState;
      map = new HashMap<>();
      for (j_2 entry : (Collection<j_2>) state.b.i()) {
        map.put(entry.a.f(), entry.b);
      }
    }
    return map;
  }

  @Override
  public void i(Set ids) {
    // Ignored before start and when the set equals the current one; otherwise keeps fu_2.n of the
    // given set.
    if (!j() || ids.equals(focusedLevels)) {
      return;
    }
    this.focusedLevels = fu_2.n(ids);
  }

  @Override
  public void g(Map state) {
    // Reverse of c: each key is parsed with i_2.a, keys that give null are skipped, and each
    // parsed id's entry is overwritten with the given index.
    synchronized (this) {
      k_2 levels = levelState;
      for (String key : (Set<String>) state.keySet()) {
        com.google.android.libraries.geo.mapcore.api.model.i_2 id =
            com.google.android.libraries.geo.mapcore.api.model.i_2.a(key);
        if (id != null) {
          int index = (Integer) state.get(key);
          j_2 entry = new j_2(id, index);
          levels.b.m(id, entry);
        }
      }
    }
  }

  @Override
  public void d(com.google.android.libraries.navigation.internal.pd.a_2 levelListener) {
    synchronized (this) {
      levelListeners.add(levelListener);
    }
  }

  @Override
  public void f(com.google.android.libraries.navigation.internal.pd.a_2 listener) {
    synchronized (this) {
      levelListeners.remove(listener);
    }
  }

  @Override
  public void e(com.google.android.libraries.geo.mapcore.api.model.i_2 id) {
    if (!j()) {
      return; // Not started.
    }
    // The time is read before the lookup, so storeTile later compares the building against the
    // time of this request rather than the time its data arrived.
    long now = timestamps.a();
    synchronized (this) {
      if (tileManager != null) {
        tileManager.c(id, new TileTimeCallback(this, now));
      }
    }
  }

  @Override
  public synchronized boolean j() {
    return started;
  }

  /** Sets the components used to load and track the levels. */
  public synchronized void setComponents(
      com.google.android.libraries.navigation.internal.ja.e_2 tileProvider, h_2 tileManager,
      b_2 tileRenderer) {
    this.tileProvider = tileProvider;
    this.tileManager = tileManager;
    this.tileRenderer = tileRenderer;
  }

  /**
   * Returns early before start, when bit 4 of the update's a is set, when the renderer or listener
   * is missing, or when the renderer's e flag is false.
   */
  synchronized void onCameraUpdate(com.google.android.libraries.navigation.internal.oo.t_2 cameraUpdate) {
    if (!j()) {
      return; // Not started.
    }
    if ((cameraUpdate.a & 4) != 0) {
      return;
    }

    final b_2 tileRenderer = this.tileRenderer;
    if (tileRenderer == null || listener == null) {
      return;
    }

    synchronized (tileRenderer) {
      if (!tileRenderer.e) {
        return;
      }
    }

    // The renderer's g is replaced before the zoom check, so it follows the camera even below zoom
    // 17, where the renderer gets lx_2.a and no tiles are requested.
    tileRenderer.g = cameraUpdate.v();
    if (!b_2.d(tileRenderer.g, 17)) {
      tileRenderer.c(lx_2.a, null);
      return;
    }

    // Collect the zoom 14 tiles in view, then request the data of each of them.
    List<bx_2> tilesInView = new ArrayList<>();
    bx_2.j(cameraUpdate.t().c, 14, tilesInView, null);
    // The tiles iterated below come from the renderer's a() after this call, not from tilesInView
    // itself.
    tileRenderer.c(tilesInView, cameraUpdate);

    com.google.android.libraries.geo.mapcore.renderer.x_2 bounds = tileRenderer.g;
    final h_2 tileManager = tileRenderer.a;
    Collection<bx_2> tiles = (Collection<bx_2>) tileRenderer.a();
    // One a_2 built from the renderer and bounds is shared by every parent tile requested in this
    // update.
    f_2 fadeSet = new a_2(tileRenderer, bounds);
    final int baseZoom = 14;

    // Each rendered tile is mapped with h(14), and the set keeps one copy of each result, so tiles
    // that map to the same value are requested once per update.
    Set<bx_2> parents = new HashSet<bx_2>();
    for (bx_2 tile : tiles) {
      parents.add(tile.h(baseZoom));
    }

    for (final bx_2 parent : parents) {
      boolean isNewRequest = false;
      if (parent.a < baseZoom) {
        // A tile below the base zoom resolves with an empty list and ends the update.
        int unused = com.google.android.libraries.navigation.internal.yi.er_2.d;
        fadeSet.a(parent, 0, lr_2.a);
        return;
      }
      // Only the first pending request for a tile starts a load.
      synchronized (tileManager) {
        List pending = (List) tileManager.e.get(parent);
        if (pending == null) {
          pending = new ArrayList<>();
          tileManager.e.put(parent, pending);
          isNewRequest = true;
        }
        // Every caller's fadeSet joins the pending list for the tile; only the caller that created
        // the list schedules tileManager.b on executor d, and it does so after leaving the
        // manager's lock.
        pending.add(fadeSet);
      }
      if (isNewRequest) {
        tileManager.d.execute(() -> tileManager.b(parent));
      }
    }
  }

  /** Shuts down this controller, cancelling in-view tile callbacks. */
  public synchronized void stop() {
    // Called before the started check, so it runs even when the controller is already stopped.
    com.google.android.libraries.navigation.internal.qo.c_2.b.f();
    if (!started) {
      return;
    }

    if (tileRenderer != null) {
      tileRenderer.c(lx_2.a, null);
      tileRenderer.b = null;
    }

    // The task is removed from the executor only when both it and the executor were set by start.
    if (cameraTrackingTask != null && taskExecutor != null) {
      taskExecutor.e(cameraTrackingTask);
    }
    // Cleared so the next start builds a new CameraTrackingRunnable for its camera.
    cameraTrackingTask = null;
    if (tileManager != null) {
      // Calls k on tileManager.a, tileManager.b.a and the request cache's backend.
      tileManager.a.k();
      tileManager.b.a.k();
      tileManager.c.backend.k();
    }
    started = false;
  }

  /** Restarts or extends the tracking controller's timer and requests a redraw. */
  public void updateTrackingTimeout(c_2 selectedLevel) {

    final ax_2 controller = trackingController;
    if (controller == null) {
      return;
    }

    // A level whose e.c is negative always restarts the timer with the clock's current time and
    // 500 ms, then calls o.
    if (selectedLevel != null && selectedLevel.e.c < 0) {
      long timeoutMs = 500L;
      final com.google.android.libraries.navigation.internal.nd.a_2 clock = controller.x;
      controller.w.b(clock.a(), timeoutMs);
      controller.o();
      return;
    }

    final com.google.android.libraries.navigation.internal.nd.a_2 clock = controller.x;
    final az_2 frameTimer = controller.w;
    final long millis = clock.a();
    final long priorDeadline = frameTimer.a;
    final long delayMs = 500L;

    // The timer is only reset when it is unset or its end lies before its start.
    long priorTimestamp;
    // With b unset at -1 and the clock at 1000, b becomes 1000 and a 1500; with a at 1100 and b at
    // 1200 at clock 1000, b becomes 1000 - 200 = 800 and a 1300. A timer that passes these checks
    // keeps its values and only o is called.
    if (priorDeadline < 0 || (priorTimestamp = frameTimer.b) < 0 || priorDeadline < priorTimestamp) {
      frameTimer.a = (frameTimer.b = millis - Math.max(frameTimer.b - millis, 0L)) + delayMs;
    }
    controller.o();
  }

  /** Starts this controller, setting the respective listener to receive updates. */
  public synchronized void start(TileListener listener, ax_2 trackingController,
      gn_2 taskExecutor, com.google.android.libraries.navigation.internal.oo.t_2 cameraState,
      er_2 indoorListener) {
    com.google.android.libraries.navigation.internal.qo.c_2.b.f();
    // Calls while already started do nothing, so listeners and the camera task are kept from the
    // first start.
    if (started) {
      return;
    }
    this.listener = listener;
    this.taskExecutor = taskExecutor;
    this.cameraState = cameraState;
    this.indoorListener = indoorListener;

    this.trackingController = trackingController;
    if (tileRenderer != null) {
      tileRenderer.b = this;
    }
    // A task is built only when none exists, which stop ensures by clearing it; the executor's a
    // and d are each called once with it.
    if (cameraTrackingTask == null) {
      cameraTrackingTask =
          new CameraTrackingRunnable(this, cameraState, taskExecutor);
      cameraTrackingTask.executor.a(cameraTrackingTask);
      cameraTrackingTask.executor.d(cameraTrackingTask);
    }
    // Set before the immediate onCameraUpdate, which would otherwise return at its started check.
    started = true;
    // Run an update right away with a copy of the tracked camera.
    onCameraUpdate(
        new com.google.android.libraries.navigation.internal.oo.t_2(cameraTrackingTask.cameraUpdate));
    // Listeners get h() after the first update; start holds the controller lock here, so their
    // code runs under it.
    Iterator iterator = getListenersSnapshot().e_5();
    while (iterator.hasNext()) {
      ((com.google.android.libraries.navigation.internal.pd.a_2) iterator.next()).h();
    }
  }

  public synchronized fu_2 getListenersSnapshot() {
    // Reads the listener set under the controller lock and returns fu_2.n of it; callers iterate
    // that value instead of the set.
    return fu_2.n(levelListeners);
  }

  /**
   * Stores the index of the building level at the reference tile's position, or -1, and notifies
   * the listeners. Returns the building's previous level, or null when nothing changed.
   */
  public c_2 applyTileUpdate(c_2 referenceTile,
      com.google.android.libraries.navigation.internal.pg.a_2 building) {
    c_2 previous;
    boolean hasUnknownLevels = false;
    synchronized (this) {
      // Read before the entry is replaced, so it is the level held for the building before this
      // call.
      previous = levelState.a(building);
      int levelIndex = -1;
      // The index is the position in building.b of the first level whose a() equals the reference
      // tile's a(); no reference tile or no match keeps -1, and a match at the third level gives
      // 2.
      if (referenceTile != null) {
        // Find the level within the building at the reference tile's position.
        com.google.android.libraries.geo.mapcore.api.model.j_2 position = referenceTile.a();
        List levels = building.b;
        for (int i = 0, count = ((lr_2) levels).c; i < count; i++) {
          c_2 candidate = (c_2) levels.get(i);
          if (position.equals(candidate.a())) {
            levelIndex = i;
            break;
          }
        }
      }
      final com.google.android.libraries.geo.mapcore.api.model.i_2 id = building.a;
      final j_2 entry = (j_2) levelState.b.e(id);
      // A building with no entry always counts as changed, even when the new index is -1.
      final boolean updated = entry == null || entry.b != levelIndex;
      if (!updated) {
        // There is no state change: don't update the listeners.
        return null;
      }
      levelState.b.m(id, new j_2(id, levelIndex));
      // Only a change to the building held in levelState.a later calls updateTrackingTimeout.
      hasUnknownLevels = building.equals(levelState.a);
    }
    // Notifications run outside the lock, in order: level listeners get g(building), then the
    // TileListener gets the shared state, then the indoor listener's a.r() is called.
    Iterator iterator = getListenersSnapshot().e_5();
    while (iterator.hasNext()) {
      ((com.google.android.libraries.navigation.internal.pd.a_2) iterator.next()).g(building);
    }
    final TileListener tileListener;
    synchronized (this) {
      tileListener = listener;
    }
    if (tileListener != null) {
      tileListener.onStateChanged(levelState);
    }
    er_2 indoorListener = this.indoorListener;
    if (indoorListener != null) {
      indoorListener.a.r();
    }
    if (hasUnknownLevels) {
      updateTrackingTimeout(referenceTile);
    }
    return previous;
  }

  public void storeTile(c_2 indoorTile,
      com.google.android.libraries.navigation.internal.pg.a_2 building, long timestamp) {
      com.google.android.libraries.navigation.internal.rb.j_2 timeMap = timestamps;
      Map times = timeMap.a;
      com.google.android.libraries.geo.mapcore.api.model.i_2 id = building.a;
      synchronized (times) {
        // A stored time strictly greater than this one drops the call, while an equal time is
        // accepted: with 200 stored, 150 is dropped and 200 is applied.
        if (timeMap.a.containsKey(id) && (Long) timeMap.a.get(id) > timestamp) {
          return; // The local data is more recent.
        }
        timeMap.a.put(id, timestamp);
      }
      // The time is recorded before the level is applied, so a later call with an older time is
      // dropped even if this one changes nothing.
      c_2 previous = applyTileUpdate(indoorTile, building);
      if (previous == null) {
        return; // No previous level, or no change.
      }
      final h_2 manager;
      synchronized (this) {
        manager = tileManager;
      }
      if (manager == null) {
        return;
      }
      // The other buildings listed by the previous level are reset if they are still on it.
      for (int i = 0; i < ((lr_2) previous.b).c; i++) {
        com.google.android.libraries.geo.mapcore.api.model.i_2 position =
            (com.google.android.libraries.geo.mapcore.api.model.i_2) previous.b.get(i);
        if (!position.equals(building.a)) {
          manager.c(position, new TileRemovalCallback(this, previous));
        }
      }
  }
}
