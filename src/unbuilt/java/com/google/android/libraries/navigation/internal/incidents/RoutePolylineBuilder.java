/*
 * Builds the styled polylines that draw a route. buildSegments turns a route's legs into an
 * ordered list of StyledSegment boundaries whose styles come from the StyleSelector, and
 * computeDistance supplies distances in meters. createPolylines has the inherited mergeRoutePoints
 * fill four output lists and hands them to the PathSampler. If any resulting style is transparent,
 * it removes those polylines from the sampler's overlays and rebuilds with one fallback style from
 * the OptionsFactory.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ArrayBackedList;
import com.google.android.libraries.navigation.internal.geometry.GeoPoint;
import com.google.android.libraries.navigation.internal.logging.LogEntry;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.logging.LoggerApi;
import com.google.android.libraries.navigation.internal.messages5.FlagLookup;
import com.google.android.libraries.navigation.internal.messages5.ValueFlags;
import com.google.android.libraries.navigation.internal.ob.PathSampler;
import com.google.android.libraries.navigation.internal.primitives.IntArrays;
import com.google.android.libraries.navigation.internal.nz.OverlayGroup;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.routestate2.RoadFeatureType;
import com.google.android.libraries.navigation.internal.routestate2.RouteLeg;
import com.google.android.libraries.navigation.internal.routestate2.RouteLegBuilder;
import com.google.android.libraries.navigation.internal.routestate2.RouteStepHeaderBuilder;
import com.google.android.libraries.navigation.internal.styleproto.PolylineStyleOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Derived version of {@link AssignmentAdapter} used for building route decoration polylines.
 */
public final class RoutePolylineBuilder extends AssignmentAdapter {
  private final StyleSelector styleSelector;
  private final PathSampler renderer;
  private final OptionsFactory lineColors;

  /**
   * Zero-length placeholder leg with an empty name and UNKNOWN mode, used as the style key for
   * gaps between legs, the route tail and the non-primary outer style.
   */
  private static final RouteLeg emptySegment;
  static {
    RouteLegBuilder rsBuilder = new RouteStepHeaderBuilder();
    rsBuilder.setName("");
    rsBuilder.setEndIndex(0);
    rsBuilder.setStartIndex(0);
    rsBuilder.setMode(RoadFeatureType.UNKNOWN);
    emptySegment = rsBuilder.build();
  }

  public RoutePolylineBuilder(
      StyleSelector styleSet, OptionsFactory lineColors, PathSampler renderer) {
    this.renderer = renderer;
    this.styleSelector = styleSet;
    this.lineColors = lineColors;
  }

  /**
   * Primary segments pair the leg's traffic style with its casing style; non-primary ones use the
   * leg's border style inside and the placeholder's border style outside. endIndex is stored
   * unchanged.
   */
  private final StyledSegment createSegment(boolean isPrimary, RouteLeg routeSegment, int endIndex) {
    ResourceHandle innerStyleRoute = isPrimary ? styleSelector.selectTrafficStyle(routeSegment) : styleSelector.selectBorderStyle(routeSegment);
    ResourceHandle outerStyleRoute = isPrimary ? styleSelector.selectCasingStyle(routeSegment) : styleSelector.selectBorderStyle(emptySegment);

    return new StyledSegment(innerStyleRoute, outerStyleRoute, endIndex);
  }

  /**
   * Example: two points 0.001 radians apart give 0.001 * 6.37101E06, about 6371 meters.
   */
  @Override
  protected final double computeDistance(GeoPoint point1, GeoPoint point2) {
    // Angular distance scaled by the Earth's radius in meters.
    return point1.angularDistanceTo(point2).radians * 6.37101E06;
  }

  @Override
  protected final List buildSegments(RouteGeometry route, boolean filterTransit, boolean isPrimary) {
    List<StyledSegment> segments = new ArrayList<>();
    // A primary route that is not transit-filtered gets a single segment at index 0 using the
    // placeholder's outline style for both layers, and its legs are ignored.
    if (isPrimary && !filterTransit) {
      segments.add(new StyledSegment(
          styleSelector.selectOutlineStyle(emptySegment),
          styleSelector.selectOutlineStyle(emptySegment),
          0));
      return segments;
    }
    // Sorting a copy leaves route.legs in its caller's order; legs are visited by ascending end
    // index.
    List<RouteLeg> sortedSegments = new ArrayList<>(route.legs);
    Collections.sort(sortedSegments, Comparator.comparingInt(RouteLeg::getEndIndex));
    int lastEnd = 0;
    for (RouteLeg segment : sortedSegments) {
      // Trace: leg A ends at 10 with start 0, leg B ends at 25 with start 12. A adds a gap at 0
      // and itself at 10, so lastEnd becomes 10. B adds a gap at 10 and itself at 25, so lastEnd
      // becomes 37. A leg ending before 37 would then be skipped here.
      if (segment.getEndIndex() < lastEnd) {
        continue;
      }
      // No placeholder segment is added when the leg ends exactly at lastEnd.
      if (segment.getEndIndex() > lastEnd) {
        segments.add(createSegment(isPrimary, emptySegment, lastEnd));
      }

      segments.add(createSegment(isPrimary, segment, segment.getEndIndex()));
      lastEnd = segment.getEndIndex() + segment.getStartIndex();
    }
    // Add an unstyled end in case the segments didn't fill the whole route.
    segments.add(createSegment(isPrimary, emptySegment, lastEnd));
    return segments;
  }

  @Override
  public final void addAllPoints(RendererFactory factory) {
    // Works only with StyleSelectorImpl and an ArrayBackedList style list; other types throw
    // ClassCastException, and the size field is read directly.
    List possibleStyles = ((StyleSelectorImpl) styleSelector).mapStyles.toStyleList();
    int styleListSize = ((ArrayBackedList) possibleStyles).size;
    for (int i = 0; i < styleListSize; i++) {
      factory.addStyle((ResourceHandle) possibleStyles.get(i));
    }
  }

  @Override
  public final List createPolylines(
      RouteGeometry route,
      boolean isPrimary,
      int index) {
    List mergedPoints = new ArrayList<>();
    List indices = new ArrayList<>();
    List styles = new ArrayList<>();
    ArrayList resultPolylines = new ArrayList<>();
    // The four lists start empty and are filled by this call before anything is built.
    mergeRoutePoints(
        route,
        isPrimary,
        /* out- */ mergedPoints,
        /* out- */ indices,
        /* out- */ styles,
        /* out- */ resultPolylines);
    Preconditions.checkArgument(!mergedPoints.isEmpty(), "At least one merged point must be provided.");

    mergedPoints.size();
    indices.size();
    styles.size();
    int unusedCasingWidth = route.casingWidth;
    int[] indexArray = IntArrays.toArray(indices);
    int casingWidth = route.casingWidth;
    int flags = FlagLookup.DEFAULT_FLAGS;
    int valueFlags = ValueFlags.DEFAULT_FLAGS;
    PathSampler sampler = this.renderer;
    PolylineStyleOptions options = RouteStyleUtils.styleOptionsFor(index);
    // isPrimary is passed as 1 or 0, and the same FlagLookup flags fill two arguments; index also
    // picks the style options.
    List results = sampler.buildPolylines(
        mergedPoints,
        indexArray,
        styles,
        resultPolylines,
        isPrimary ? 1 : 0,
        casingWidth,
        flags,
        flags,
        valueFlags,
        route.scaleFactor,
        index,
        options);

    Set transparentStyles = RouteStyleUtils.findTransparentStyles(results);
    if (!transparentStyles.isEmpty()) {
      // Some styles are transparent: remove the drawn polylines and redraw with the fallback style.
      LoggerApi logger = Logger.DEFAULT_API;
      new StyleWarning(String.format(
          "[b/110101804] ClientLines are transparent. Falling back on hardcoded route polyline styles. styleIds=%s",
          transparentStyles));
      ((LogEntry) logger.withFlags(128)).log();

      // Every style entry is replaced with the single fallback for the primary or secondary route,
      // so the redraw uses no per-segment style.
      Collections.fill(styles, lineColors.fallbackStyle(isPrimary));
      // Removing the first attempt's polylines from the sampler's overlays keeps them from staying
      // drawn beside the rebuilt ones.
      for (OverlayGroup polyline : (List<OverlayGroup>) results) {
        this.renderer.overlays.remove(polyline);
      }

      PathSampler retrySampler = this.renderer;
      int[] retryIndexArray = IntArrays.toArray(indices);
      int retryCasingWidth = route.casingWidth;
      float scaleFactor = route.scaleFactor;
      int retryFlags = FlagLookup.DEFAULT_FLAGS;
      // Uses the same points, indices and polyline list as the first pass; the rebuilt result is
      // returned without checking transparency again.
      results = retrySampler.buildPolylines(
          mergedPoints,
          retryIndexArray,
          styles,
          resultPolylines,
          isPrimary ? 1 : 0,
          retryCasingWidth,
          retryFlags,
          retryFlags,
          ValueFlags.DEFAULT_FLAGS,
          scaleFactor,
          index,
          RouteStyleUtils.styleOptionsFor(index));
    }
    return results;
  }
}
