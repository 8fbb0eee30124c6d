/*
 * Shows indoor map tiles for the current building level and hides the rest, on top of a base tile
 * overlay whose tile source is wrapped so that each created tile is a TileCollector. The level
 * state flows in through onStateChanged, which stores it under stateLock and pushes it to the
 * current collector before requesting a redraw. collectTiles and setTileSet then copy tiles out of
 * the collector's buffer under that buffer's lock, and collectTiles sets each level-tagged
 * drawable visible only when it sits on the focused level. The tile filter is registered with the
 * navigation session in onStart and removed in onStop, so tiles whose origin points lie on a known
 * level are rejected while the overlay runs.
 */
package com.google.android.libraries.navigation.internal.indoortiles;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapConfig;
import com.google.android.libraries.geo.mapcore.api.model.MapOptions;
import com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.IndoorDrawable;
import com.google.android.libraries.geo.mapcore.renderer.EntityRenderer;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Objects;
import com.google.android.libraries.navigation.internal.base.Predicate;
import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.cache.TileCache;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.codes.StatusCode;
import com.google.android.libraries.navigation.internal.collections.ObjectSet;
import com.google.android.libraries.navigation.internal.collections.SubscriptionInsBinding;
import com.google.android.libraries.navigation.internal.contexts.ContextProvider;
import com.google.android.libraries.navigation.internal.acb.Collection2;
import com.google.android.libraries.navigation.internal.acb.Header;
import com.google.android.libraries.navigation.internal.helpers.StatusHelper;
import com.google.android.libraries.navigation.internal.pf.LevelState;
import com.google.android.libraries.navigation.internal.pf.TileBuffer;
import com.google.android.libraries.navigation.internal.pf.TileCollector;
import com.google.android.libraries.navigation.internal.pf.TileListener;
import com.google.android.libraries.navigation.internal.pg.BuildingPoint;
import com.google.android.libraries.navigation.internal.pg.Level2;
import com.google.android.libraries.navigation.internal.pg.LevelNumber;
import com.google.android.libraries.navigation.internal.labellogging.ThrottledEventLogger;
import com.google.android.libraries.navigation.internal.messages5.SchemaFields;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.overlays.RouteOverlayItem;
import com.google.android.libraries.navigation.internal.qg.PlaceholderObject;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedExtension;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.renderstate.RenderContext;
import com.google.android.libraries.navigation.internal.renderstate.RenderSession;
import com.google.android.libraries.navigation.internal.renderstate.RenderState;
import com.google.android.libraries.navigation.internal.renderstate.RenderStateImpl;
import com.google.android.libraries.navigation.internal.nz.NavigationSession;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.styling2.RenderBounds;
import com.google.android.libraries.navigation.internal.styling2.TileCoord;
import com.google.android.libraries.navigation.internal.styling2.ZoomTableManager;
import com.google.android.libraries.navigation.internal.tiles.Tile;
import com.google.android.libraries.navigation.internal.tiles.TileSource;
import com.google.android.libraries.navigation.internal.tilespec.TileSpecBuilder;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.views.ViewState;
import systrace.SystemTrace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Requests and draws tiles for indoor maps on-demand.
 *
 * <p>This is not a generalized tile overlay -- it only presently supports indoor tiles.
 */
public final class IndoorTileOverlay extends BonusAdapter implements TileListener {
  /**
   * Shared key given to the render state that getTileForRequest builds for tiles missing from the
   * tile map, so every such tile uses the same key.
   */
  private static final MapConfig DEFAULT_TILE_KEY = MapConfig.create();

  /** The collector that receives indoor tiles. */
  private TileCollector collector;

  /** Current indoor state. */
  private LevelState levelState;

  /** Tracks the most recent indoor tile render state. */
  private volatile RenderState renderState = null;

  /** Guards {@linkplain #levelState}. */
  private final Object stateLock = new Object();

  /**
   * Reused scratch list: each collectTiles call refills it with a snapshot of the collector's
   * tiles taken under the buffer lock, then copies it into the caller's sink.
   */
  private final List collectedTiles = new ArrayList();

    /**
     * One fixed instance is kept because unregisterFilter in onStop must receive the same
     * predicate object that onStart registered.
     */
    final Predicate tileFilter =
      status -> isEligible((ServiceStatus) status);

  private final NavigationSession navigationSession;

  private final Supplier2 bitmapFactory;

  public IndoorTileOverlay(
      EntityRenderer renderer,
      CameraState camera,
      MapConfig mapConfig,
      TileCoord cameraTile,
      ViewState viewState,
      TileSpecBuilder factory,
      OverlayConfig config,
      TileCache tileCache,
      Clock clock,
      ScheduledExecutorService executor,
      ThrottledEventLogger logger,
      TileSource tileSource,
      ZoomTableManager renderConfig,
      int maxTiles,
      NavigationSession navigationSession,
      PlaceholderObject placeholder,
      MapOptions options,
      boolean enabled,
      ContextProvider contextProvider,
      boolean ignoredFlag,
      Supplier2 bitmapFactory) {
    // The tile source is wrapped so tiles built by the base overlay come back as TileCollector
    // instances, the type that setRenderer casts to.
    super(
        renderer,
        camera,
        mapConfig,
        cameraTile,
        viewState,
        factory,
        config,
        tileCache,
        clock,
        executor,
        logger,
        new TileSourceWrapper(tileSource, renderConfig, bitmapFactory),
        null,
        null,
        maxTiles,
        true,
        256,
        false,
        true,
        null,
        placeholder, options, enabled,
        contextProvider,
    false,
    false,
        null,
    Absent.INSTANCE
    );
    this.navigationSession = navigationSession;
    this.bitmapFactory = bitmapFactory;
  }

  @Override
  public final void onStateChanged(LevelState levelState) {
    if (collector == null) {
      return;
    }
    synchronized (stateLock) {
      this.levelState = levelState;
      TileCollector tileCollector = collector;
      synchronized (tileCollector.lock) {
        tileCollector.levelState = levelState;
      }
      // Marks the collector so it notices the new state; the redraw request that follows makes a
      // frame run and pick it up.
      tileCollector.stateChanged = true;
    }
    renderer.requestRedraw();
  }

  @Override
  public final BonusAdapter createSibling(TileCoord tile, ViewState viewState) {
    final TileSpecBuilder factory =
        this.factory.buildSpec(tile, viewState);
    final TileSourceWrapper wrapper = (TileSourceWrapper) this.wrapper;
    final IndoorTileOverlay sibling =
        new IndoorTileOverlay(
            renderer,
            camera,
            mapConfig,
            tile,
            viewState,
            factory,
            config,
            tileCache,
            clock,
            executor,
            logger,
            wrapper.delegate,
            wrapper.renderConfig,
            maxTiles,
            navigationSession,
            placeholder,
            options,
        enabled,
            contextProvider,
            false,
            bitmapFactory);
    // The parent's level state is read under stateLock, and the sibling is initialized and given
    // that state only when one exists. Otherwise the sibling waits for its own onStateChanged
    // call.
    LevelState levelState = null;
    synchronized (stateLock) {
      levelState = this.levelState;
    }
    if (levelState != null) {
      sibling.initialize();
      sibling.onStateChanged(levelState);
    }
    return sibling;
  }

  @Override
  public final void onStart() {
    super.onStart();
    navigationSession.registerFilter(tileFilter);
  }

  @Override
  public final void onStop() {
    super.onStop();
    navigationSession.unregisterFilter(tileFilter);
  }

  /**
   * The cached fallback render state is cleared only when the item is really removed, so the next
   * getTileForRequest captures a fresh one.
   */
  @Override
  public final void removeFromScene(
      RouteOverlayItem data, boolean immediate, RenderBounds renderViewport) {
    if (shouldRemove(data, renderViewport)) {
      super.removeFromScene(data, immediate, renderViewport);
      renderState = null;
    }
  }

  @Override
  protected final RenderSession getTileForRequest(
      MapView2 view, long time, RenderState renderState) {
    RenderSession fromTileMap = super.getTileForRequest(view, time, renderState);
    RenderSession tile = fromTileMap;
    if (tile == null) {
      // Reuse the first render state seen for tiles not in the tile map.
      if (this.renderState == null && renderState != null) {
        MapConfig key = DEFAULT_TILE_KEY;
        this.renderState =
            new RenderStateImpl(
                key, renderState.getTileCoord(), renderState.getStyleOptions(),
                renderState.getBounds(), renderState.getPriority(), null);
      }
      tile =
          factory.buildTile(view, time, this.renderState);
    }
    return tile;
  }

  @Override
  protected final void setRenderer(Tile renderer) {
    // Keeps the collector that onStateChanged, collectTiles and setTileSet read; the cast expects
    // the TileCollector type that TileSourceWrapper creates.
    collector = (TileCollector) renderer;
    super.setRenderer(renderer);
  }

  /**
   * Adds the collected indoor tiles to {@code sink}, then updates the level focus of the drawables
   * in {@code excluded}.
   */
  @Override
  protected final boolean collectTiles(
      List sink, int hint, IntPoint cameraPixel, long time, Set excluded) {
    collectedTiles.clear();
    TileCollector tileCollector = collector;
    if (tileCollector != null) {
      Collection buffer = collectedTiles;
      TileBuffer sync = tileCollector.buffer;
      synchronized (sync) {
        buffer.clear();
        buffer.addAll(tileCollector.buffer.tiles);
      }
    }
    // Indoor tiles enter the sink before the base class adds its own, so the caller's list holds
    // them first.
    sink.addAll(collectedTiles);

    boolean changed = super.collectTiles(sink, hint, cameraPixel, time, excluded);

    TraceSpan span = Tracer.begin("IndoorTileOverlay.updateFocusForGLTiles");
    try {
      boolean hasLevelState;
      synchronized (stateLock) {
        hasLevelState = levelState != null;
      }

      // With no level state yet, visibility of existing drawables is left as it was.
      if (hasLevelState) {
        Level2 level;
        synchronized (stateLock) {
          // A null result means no level matches the focus id; the loop below then hides every
          // level-tagged drawable.
          level = levelState.findLevel(levelState.focusId);
        }

        for (Iterator iterator =
                new SubscriptionInsBinding((ObjectSet) excluded);
                iterator.hasNext();) {
          RenderContext drawable = (RenderContext) iterator.next();
          LevelNumber levelNumber = drawable.getStyle().levelNumber;
          // Drawables without a level number are left untouched. For one tagged with position P,
          // it is shown when the focused level's position equals P and hidden for any other
          // position.
          if (levelNumber != null) {
            boolean focused = level == null ? false : level.getPosition().equals(levelNumber.position);
            ((IndoorDrawable) drawable).setIndoorVisible(focused);
          }
        }
      }
    } catch (Throwable e) {
      // On failure the trace section is closed here, and any error from closing it is attached to
      // the original as suppressed before rethrowing. On success the section is closed once after
      // the try.
      if (span != null) {
        try {
          SystemTrace.endSection();
        } catch (Throwable suppressed) {
          e.addSuppressed(suppressed);
        }
      }
      throw e;
    }
    if (span != null) {
      SystemTrace.endSection();
    }

    return changed;
  }

  /**
   * Returns whether tiles based on the given status are eligible to be shown in the current indoor
   * state.
   */
  final boolean isEligible(ServiceStatus status) {
    // The filter sees ServiceStatus messages. A message with no ORIGINS extension is accepted at
    // once, before its status code is looked at.
    GeneratedExtension originsCheck = GeneratedMessageLite.checkIsLite(SchemaFields.ORIGINS);
    status.verifyExtensionContainingType(originsCheck);
    // Tiles without origin points are eligible.
    if (!status.extensions.hasField(originsCheck.descriptor)) {
      return true;
    }

    final int statusCode = StatusCode.codeOf(StatusHelper.statusOf(status).code);
    // A status whose code maps to 3 is rejected no matter what origins it carries.
    if (statusCode == 3) {
      return false;
    }

    // Find the origin points in the tile.
    GeneratedExtension origins = GeneratedMessageLite.checkIsLite(SchemaFields.ORIGINS);
    status.verifyExtensionContainingType(origins);
    Object value = status.extensions.getField(origins.descriptor);
    final Collection2 points =
        (Collection2) (value == null ? origins.defaultValue : origins.fromFieldSetType(value));
    // Each origin point is tested against the level of every building point in the current state.
    // With no state, or a point that does not parse, that origin is skipped, so a tile with no
    // matching origin ends up eligible.
    for (final Object header : points.items) {
      final GeoPoint point = GeoPoint.fromValue(((Header) header).kind);
      LevelState levelState;
      synchronized (stateLock) {
        levelState = this.levelState;
      }
      if (levelState == null || point == null) {
        continue;
      }

      // An origin point at any of the known levels makes the tile ineligible.
      for (final Object buildingPoint : levelState.buildingPoints) {
        final Level2 level = levelState.findLevel(((BuildingPoint) buildingPoint).building);
        // Example: if an origin point equals the position of the level found for any building
        // point, the method returns false at once and later origins are not checked.
        if (level != null && Objects.equal(point, level.getPosition())) {
          return false;
        }
      }
    }
    return true;
  }

  /** Replaces the contents of {@code sink} with the focused tiles of the collector. */
  @Override
  protected final void setTileSet(Set sink) {
    // Without a collector the sink is left as it was rather than cleared.
    TileCollector tileCollector = collector;
    if (tileCollector == null) {
      return;
    }
    TileBuffer sync = tileCollector.buffer;
    // Clearing and refilling happen inside one lock on the buffer, so the sink gets a consistent
    // copy of focusedTiles.
    synchronized (sync) {
      sink.clear();
      sink.addAll(tileCollector.buffer.focusedTiles);
    }
  }
}
