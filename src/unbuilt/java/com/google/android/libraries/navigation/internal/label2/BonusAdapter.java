/*
 * Extends RenderOpInfoImpl, passing every constructor argument to it unchanged, and memoizes three
 * of its computed results: level, size and style. The first call to each getter runs the
 * superclass computation inside a lock on this; later calls read the stored volatile field without
 * locking. When threads race on a first call, the computation runs once and every thread gets the
 * same stored result. All other behavior is inherited unchanged.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.labeling.LabelInspector;
import com.google.android.libraries.navigation.internal.styling2.StyleProto;
import com.google.android.libraries.navigation.internal.common.LocationInfo2;
import com.google.android.libraries.navigation.internal.messages5.DefaultMarker;
import com.google.android.libraries.navigation.internal.messages5.Polyline;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.metadata.MetadataContainer;
import com.google.android.libraries.navigation.internal.act.RouteList;

/**
 * Implementation of RenderOpInfoImpl that lazily caches selected values computed by the superclass.
 */
final class BonusAdapter extends RenderOpInfoImpl {

  // Lazily cached values computed by the superclass
  private transient volatile int cachedLevel;
  /**
   * Level and size each need their own boolean flag because any int, including 0, may be a real
   * result, so the field's default value cannot stand for "not computed yet".
   */
  private transient volatile boolean levelComputed;
  private transient volatile int cachedSize;
  private transient volatile boolean sizeComputed;
  /**
   * The style cache uses null as its "not computed" marker, so it needs no separate flag; only a
   * non-null superclass result is ever stored here.
   */
  private transient volatile Polyline mapsMetadataContainer;

  public BonusAdapter(
      ServiceStatus actState2,
      ServiceStatus actState1,
      int zOrder,
      long id,
      com.google.android.libraries.geo.mapcore.api.model.MapFeatureType type,
      String category,
      RepresentationInfo rep,
      boolean order,
      com.google.android.libraries.navigation.internal.collect.ImmutableList addresses,
      String modifiers,
      FullStyleInfo fullStyleInfo,
      float priorityF,
      float theta,
      int confidence,
      boolean isTraffic,
      boolean isMajor,
      boolean drawOnlyOnCrossingRoute,
      boolean allowRepElision,
      boolean hideBetweenIncidents,
      boolean showExpanded,
      boolean horizontalVertical,
      boolean showInCorridor,
      boolean boldLabel,
      boolean showRepBelow,
      boolean occludeRepBelow,
      boolean prefetch,
      boolean makeSpaceForback,
      boolean altRep,
      RouteList routeList,
      LabelInspector inspector,
      int expectedSize,
      DefaultMarker entriesStringSetting,
      boolean guiMarker,
      boolean renderOnTopClusterer,
      boolean restrictToExplicitAreaMarker,
      LocationInfo2 mlState,
      boolean showBoldOnHoverMarker,
      boolean allowedForIjoMarker,
      boolean showBeyondEndClusterable,
      boolean isInLayout,
      MetadataContainer metadataContainer,
      boolean requiresConfirmation,
      StyleProto styleInfo) {
    // Pass all data to the base class constructor
    super(
        actState2,
        actState1,
        zOrder,
        id,
        type,
        category,
        rep,
        order,
        addresses,
        modifiers,
        fullStyleInfo,
        priorityF,
        theta,
        confidence,
        isTraffic,
        isMajor,
        drawOnlyOnCrossingRoute,
        allowRepElision,
        hideBetweenIncidents,
        showExpanded,
        horizontalVertical,
        showInCorridor,
        boldLabel,
        showRepBelow,
        occludeRepBelow,
        prefetch,
        makeSpaceForback,
        altRep,
        routeList,
        inspector,
        expectedSize,
        entriesStringSetting,
        guiMarker,
        renderOnTopClusterer,
        restrictToExplicitAreaMarker,
        mlState,
        showBoldOnHoverMarker,
        allowedForIjoMarker,
        showBeyondEndClusterable,
        isInLayout,
        metadataContainer,
        requiresConfirmation,
        styleInfo);
  }

  /**
   * Double-checked locking: the unlocked read of the volatile flag keeps the common path
   * lock-free, and the lock is taken only by callers that arrive before the first result is
   * stored.
   */
  @Override
  public final int getLevel() {
    // Return early if the value has been cached
    if (levelComputed) {
      return cachedLevel;
    }

    synchronized (this) {
      // Return early if another thread cached the value meanwhile.
      if (levelComputed) {
        return cachedLevel;
      }
      int val = super.getLevel();
      // The value is written before the flag, so readers that see the flag also see the value.
      cachedLevel = val;
      levelComputed = true;
    }
    // Reached only by the thread that has just computed and stored the value, so this read returns
    // that value.
    return cachedLevel;
  }

  /**
   * Follows the same scheme as getLevel with its own flag. Both getters lock on this, so a thread
   * computing the level briefly blocks a first size computation.
   */
  @Override
  public final int getSize() {
    if (sizeComputed) {
      return cachedSize;
    }

    synchronized (this) {
      if (sizeComputed) {
        return cachedSize;
      }
      int val = super.getSize();
      cachedSize = val;
      sizeComputed = true;
    }
    return cachedSize;
  }

  /**
   * Checks for null both outside and inside the lock, so concurrent first callers run the
   * superclass computation only once.
   */
  @Override
  public final Polyline getStyle() {
    if (mapsMetadataContainer == null) {
      synchronized (this) {
        if (mapsMetadataContainer == null) {
          Polyline val = super.getStyle();
          // A null result is rejected and never cached.
          if (val == null) {
            // Since nothing is stored before the throw, each later call takes the lock again and
            // asks the superclass again, throwing every time the result is still null.
            throw new NullPointerException("mapsMetadataContainer() cannot return null");
          }
          mapsMetadataContainer = val;
        }
      }
    }
    return mapsMetadataContainer;
  }
}
