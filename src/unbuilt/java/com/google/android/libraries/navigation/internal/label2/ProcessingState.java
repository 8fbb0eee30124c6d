/*
 * Queues logging entries for label renders and label operations, and keeps per-key results.
 * enqueue, enqueueTask and enqueueCancel take LogEntry holders from a pool and append them to
 * pendingOps while holding that list's lock. flush() resets and returns every holder to the pool,
 * then empties the list and the key maps. The tracker and the key maps are cleared and queried
 * under this object's lock, while pendingOps has its own lock. Ids come from a counter that skips
 * zero.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.PointLocation;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.insets.Insets2;
import com.google.android.libraries.navigation.internal.insets.IntInsets;
import com.google.android.libraries.navigation.internal.nz.LabelAttentionData;
import com.google.android.libraries.navigation.internal.layout.PathPoints;
import com.google.android.libraries.navigation.internal.layout.Rect2;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.messages5.Polyline;
import com.google.android.libraries.navigation.internal.messages5.RouteStatus;
import com.google.android.libraries.navigation.internal.messages5.SegmentExtensions;
import com.google.android.libraries.navigation.internal.messages5.SegmentFlags;
import com.google.android.libraries.navigation.internal.messages5.StatusExtensions;
import com.google.android.libraries.navigation.internal.pooling.ObjectPool;
import com.google.android.libraries.navigation.internal.styling2.PointPosition;
import com.google.android.libraries.navigation.internal.transforms.LatLngTransform;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.ml_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Records pending logging operations and cached results.
 */
final class ProcessingState {
  public final FullListener host;

  /**
   * When false, enqueue still records entries but leaves out the bounds payload.
   */
  private final boolean enabled;
  public final ObjectPool loggingPool;
  /**
   * Also serves as the lock for id allocation and for appending entries.
   */
  public final List pendingOps;
  private int nextId;

  public final Set activeKeys;
  public final com.google.android.libraries.navigation.internal.afk.be_2 tracker;
  public final Map pendingByKey;
  public final Map cachedByKey;
  public final AtomicInteger counter;
  public Rect2 offset;

  public ProcessingState(boolean enabled, FullListener backingMap) {
    loggingPool = new LoggingOperation();
    pendingOps = new ArrayList();
    nextId = 1;
    activeKeys = ml_2.g();
    tracker = new com.google.android.libraries.navigation.internal.afk.be_2();
    pendingByKey = new HashMap();
    cachedByKey = new HashMap();
    counter = new AtomicInteger();
    offset = new Rect2(0.0F, 0.0F, 0.0F, 0.0F);
    this.enabled = enabled;
    host = backingMap;
  }

  /**
   * Converts a Rect2 to an Insets2. Each coordinate is truncated to an int separately.
   *
   * @param layoutBounds layout Bounds
   * @return the equivalent integer bounds
   */
  public static Insets2 toBounds(Rect2 layoutBounds) {
    return new IntInsets(
            (int) layoutBounds.left,
            (int) layoutBounds.top,
            (int) layoutBounds.right,
            (int) layoutBounds.bottom);
  }

  /**
   * This method is not synchronized itself; callers hold the pendingOps lock. Worked wrap: with
   * nextId at -1 the call returns -1 and stores 0; the next call turns that 0 into 1, returns 1
   * and stores 2.
   */
  private final int allocateId() {
    int a = nextId;
    if (a == 0) {
      a = 1;
    }
    // Zero is never handed out, even after the counter wraps.
    nextId = a + 1;

    return a;
  }

  /**
   * Logs state associated with a feature render being requested.
   *
   * @return a handle which maps back to the logged data.
   */
  final ao_2 enqueue(Feature labelFeature) {
    LatLngTransform.INSTANCE.check();
    // A feature without a polyline is read as the default polyline, so the segment-flags lookup
    // always has a message; when the extension is absent, its default value is used.
    bg_2 polyline = labelFeature.getLabelProto().polyline;
    if (polyline == null) {
      polyline = Polyline.DEFAULT_INSTANCE;
    }
    bj_2 flagsExtension = bk_2.s(SegmentExtensions.SEGMENT_FLAGS);
    polyline.h(flagsExtension);
    Object flagsValue = polyline.A.k(flagsExtension.d);
    SegmentFlags segmentFlags =
            (SegmentFlags) (flagsValue == null ? flagsExtension.b : flagsExtension.c(flagsValue));
    // Suppressed segments produce no entry and fall through to the shared return value at the end.
    if (!segmentFlags.suppressLogging) {
      labelFeature.getLabelProto();
      bg_2 labelProto = labelFeature.getLabelProto();
      bj_2 routeStatusKey = StatusExtensions.ROUTE_STATUS;
      bj_2 statusExtension = bk_2.s(routeStatusKey);
      labelProto.h(statusExtension);
      RouteStatus status = null;
      // The route status is read only when its extension is present, so status stays null for
      // protos without it.
      if (labelProto.A.n(statusExtension.d)) {
        bj_2 statusLookup = bk_2.s(routeStatusKey);
        labelProto.h(statusLookup);
        Object statusValue = labelProto.A.k(statusLookup.d);
        status = (RouteStatus) (statusValue == null ? statusLookup.b : statusLookup.c(statusValue));
      }
      // An entry is made only when logging was requested, the label feature already has a logged
      // feature, or a route status exists.
      if (labelFeature.isLoggingRequested()
              || ((RenderOpInfoImpl) labelFeature.getLabelFeature()).loggedFeature != null
              || status != null) {
        LabelAttentionData data = null;
        if (enabled) {
          Insets2 layoutBounds =
                  toBounds(labelFeature.getLayoutBounds().bounds);
          PathPoints opacityLayoutBounds = labelFeature.getOpacityBounds();
          PathPoints occlusionLayoutBounds = labelFeature.getOcclusionBounds();
          // This is true when opacity bounds exist and opacity is not disabled, and only then are
          // the bounds converted; occlusion below follows the same rule.
          boolean isOpacityBoundsCompletelyOff =
                  opacityLayoutBounds != null && !labelFeature.isOpacityDisabled();
          Insets2 opacityLayoutBoundsConverted =
                  isOpacityBoundsCompletelyOff
                          ? toBounds(opacityLayoutBounds.bounds)
                          : null;
          boolean isOcclusionBoundsLayoutCompletelyOff =
                  occlusionLayoutBounds != null && !labelFeature.isOcclusionDisabled();
          Insets2 occlusionLayoutBoundsConverted =
                  isOcclusionBoundsLayoutCompletelyOff
                          ? toBounds(occlusionLayoutBounds.bounds)
                          : null;
          data = new LabelAttentionData(
                  layoutBounds,
                  ao_2.h(opacityLayoutBoundsConverted),
                  ao_2.h(occlusionLayoutBoundsConverted));
        }
        synchronized (pendingOps) {
          int id = allocateId();
          LabelFeature labelFeature2 = labelFeature.getLabelFeature();
          PointLocation location = null;
          // A location is recorded only for positions built from a point target; positions built
          // from a coordinate, or empty ones, leave it null.
          PlaceTarget position = ((RenderOpInfoImpl) labelFeature2).position;
          if (position.hasTarget()) {
            PointPosition pointPosition = ((LabelPosition) position).pointPosition;
            as_2.q(pointPosition);
            IntPoint point = pointPosition.point;
            location = new PointLocation(point);
          }

          List list = pendingOps;
          LogEntry entry = (LogEntry) loggingPool.acquire();
          int sequence = labelFeature.getSequence();
          int opType;
          // Having both flags disabled takes precedence over either one alone; when neither is
          // disabled, the default type is used.
          if (labelFeature.isOcclusionDisabled() && labelFeature.isOpacityDisabled()) {
            opType = LogOpType.ALL_DISABLED;
          } else if (labelFeature.isOpacityDisabled()) {
            opType = LogOpType.OPACITY_DISABLED;
          } else if (labelFeature.isOcclusionDisabled()) {
            opType = LogOpType.OCCLUSION_DISABLED;
          } else {
            opType = LogOpType.DEFAULT;
          }
          entry.sequence = sequence;
          entry.target = labelFeature2;
          if (opType == 0) {
            throw null;
          }
          entry.opType = opType;
          entry.requestId = id;
          entry.location = location;
          entry.result = status;
          entry.payload = data;
          list.add(entry);
          // The returned handle carries the same id as the entry, so later work can map back to
          // it; when no entry is queued, the shared a_2.a value is returned instead.
          return ao_2.i(new LoggedLabel(id));
        }
      }
    }
    return com.google.android.libraries.navigation.internal.yg.a_2.a;
  }

  /**
   * Flushes the list of pending operations. All cache pointers will be discarded.
   */
  final void flush() {
    // Each entry is reset before release, so the pool holds no references to features, statuses or
    // payloads.
    synchronized (pendingOps) {
      // Add all the empty entries back into the object pool.
      for (Object e : pendingOps) {
        LogEntry op = (LogEntry) e;
        op.reset();
        loggingPool.release(op);
      }
      pendingOps.clear();
    }
    // Flush any cached and pending data.
    synchronized (this) {
      // The key maps are cleared under this object's lock, separately from the pendingOps lock, so
      // the two locks are not held together here.
      tracker.clear();
      pendingByKey.clear();
      cachedByKey.clear();
    }
  }

  /**
   * Records the result of a previously enqueued operation.
   */
  final void cacheResult(LogEntry operation) {
    // Results are keyed by the entry's sequence; the first result stored for a sequence is kept
    // and later ones are ignored.
    if (!cachedByKey.containsKey(operation.sequence)) {
      RouteStatus result = operation.result;
      as_2.q(result);
      cachedByKey.put(
              operation.sequence,
              result);
    }
  }

  /**
   * Enqueues a removal entry for the given id.
   */
  final void enqueueCancel(int id) {
    // Cancel entries use op type 7, carry the given id in sequence and draw no new id; requestId
    // gets the same constant that reset() writes.
    synchronized (pendingOps) {
      List list = pendingOps;
      LogEntry entry = (LogEntry) loggingPool.acquire();
      entry.sequence = id;
      entry.requestId = -559038737;
      entry.target = null;
      entry.opType = 7;
      entry.location = null;
      entry.result = null;
      entry.payload = null;
      list.add(entry);
    }
  }

  /**
   * Clear any pending data.
   */
  final synchronized void clearPending() {
    pendingByKey.clear();
  }

  /**
   * Checks whether the given key is tracked or has a cached result.
   */
  final synchronized boolean isCached(int priority) {
    // Returns true if the tracker reports the key or a cached result exists; pending results do
    // not count.
    return tracker.c(priority) || cachedByKey.containsKey(priority);
  }

  /**
   * Logs state associated with an operation on a label feature.
   */
  final void enqueueTask(LabelFeature feature, int operation) {
    // Applies the same segment-flag check as enqueue, but an entry is also made only when the
    // feature has logging data.
    bg_2 polyline = feature.getProto().polyline;
    if (polyline == null) {
      polyline = Polyline.DEFAULT_INSTANCE;
    }
    bj_2 flagsExtension = bk_2.s(SegmentExtensions.SEGMENT_FLAGS);
    polyline.h(flagsExtension);
    Object flagsValue = polyline.A.k(flagsExtension.d);
    SegmentFlags segmentFlags =
            (SegmentFlags) (flagsValue == null ? flagsExtension.b : flagsExtension.c(flagsValue));
    if (!segmentFlags.suppressLogging && feature.getLoggingData() != null) {
      synchronized (pendingOps) {
        int id = allocateId();
        List list = pendingOps;
        LogEntry entry = (LogEntry) loggingPool.acquire();
        // Operation entries have no sequence, so they get the constant that reset() writes, along
        // with a freshly drawn id.
        entry.sequence = -559038737;
        entry.target = feature;
        if (operation == 0) {
          throw null;
        }
        entry.opType = operation;
        entry.requestId = id;
        entry.location = null;
        entry.result = null;
        entry.payload = null;
        list.add(entry);
      }
    }
  }
}
