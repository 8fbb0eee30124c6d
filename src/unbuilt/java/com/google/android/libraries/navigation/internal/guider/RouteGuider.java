/*
 * Wraps a native route guider. The constructor creates the native object from the route data,
 * start location and guider config, and flattens every leg's steps into one list so step indexes
 * from native code can be resolved. Each fix goes through onLocationChanged, which records the
 * route path and map point, passes the fix to native code and turns the returned guidance state
 * into an OnLocationChangedResponse via processResponse. The simple getters call checkNotDestroyed
 * and then read one native value. getTripGuidanceState builds a snapshot from native state and
 * caches it until the next location update clears it, and finalize destroys the native object.
 */
package com.google.android.libraries.navigation.internal.guider;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.geo.mapcore.api.model.RouteProjection;
import com.google.android.libraries.geo.navcore.guider.jni.LocationUpdate;
import com.google.android.libraries.geo.navcore.guider.jni.RouteGuiderJni;
import com.google.android.libraries.navigation.internal.ado.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.ado.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.ado.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.ado.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.config.NavigationInfo;
import com.google.android.libraries.navigation.internal.counters.IndexedCounter;
import com.google.android.libraries.navigation.internal.events.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.events.GuidanceEvent;
import com.google.android.libraries.navigation.internal.extras.LocationExtras;
import com.google.android.libraries.navigation.internal.geometry.LatLng2;
import com.google.android.libraries.navigation.internal.locationdata.NavLocation;
import com.google.android.libraries.navigation.internal.locationdata.PathSegment;
import com.google.android.libraries.navigation.internal.locationdata.Point2d;
import com.google.android.libraries.navigation.internal.locationdata.RoutePath;
import com.google.android.libraries.navigation.internal.messages3.Coordinate;
import com.google.android.libraries.navigation.internal.messages3.CounterSettings;
import com.google.android.libraries.navigation.internal.messages3.GuidanceState;
import com.google.android.libraries.navigation.internal.messages3.ListState;
import com.google.android.libraries.navigation.internal.messages3.ListStateCase;
import com.google.android.libraries.navigation.internal.messages3.RouteOptionEnum;
import com.google.android.libraries.navigation.internal.messages3.RouteOptions;
import com.google.android.libraries.navigation.internal.messages3.Stats;
import com.google.android.libraries.navigation.internal.messages3.TripGuidanceStateProto;
import com.google.android.libraries.navigation.internal.messages3.Waypoint2;
import com.google.android.libraries.navigation.internal.metrics.GuidanceMetrics;
import com.google.android.libraries.navigation.internal.metrics.MetricKey;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.DistanceFunction;
import com.google.android.libraries.navigation.internal.route.EnumFormatLookupI;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.time.DurationConverter;
import com.google.android.libraries.navigation.internal.tripstate.TripGuidanceState;
import com.google.android.libraries.navigation.internal.tripstate.TripGuidanceStateBuilder;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RouteGuider {
    /**
     * Owns the native guider; each native call passes its nativePointer and is preceded by
     * checkNotDestroyed.
     */
    public final RouteGuiderJni guiderJni;
    public final BadgeConfig routeData;
    /**
     * Legs in route order; getTripGuidanceState looks up the native leg index here.
     */
    private final ImmutableList<RouteLeg2> legs;
    /**
     * Steps of all legs concatenated, so a route-wide step index maps directly into this list. For
     * example, legs of 3 and 2 steps give indexes 0 to 4, and index 3 is the second leg's first
     * step.
     */
    private final ImmutableList<RouteStep> steps;
    private final MetricListener eventDispatcher;
    /**
     * Route path from the latest location, or null when that path had no segments or the
     * projection fallback was used; processResponse and getTripGuidanceState attach it to their
     * results.
     */
    private RoutePath routePath;
    public MapPoint projection;
    /**
     * Cached result of getTripGuidanceState; each location update resets it to null so the next
     * call rebuilds it.
     */
    public TripGuidanceState cachedTripGuidanceState;

    public RouteGuider(final BadgeConfig routeData, final NavigationInfo navigationInfo, final NavLocation location, final MetricListener eventDispatcher) {
        this.routeData = routeData;
        // The native guider gets the same route data from which legs and steps are built below.
        this.guiderJni = new RouteGuiderJni(routeData, location, navigationInfo.getGuiderConfig());
        this.legs = ImmutableList.p(routeData.getLegs());
        final ArrayList<RouteStep> list = new ArrayList<RouteStep>();
        for (int i = 0; i < this.legs.size(); ++i) {
            list.addAll(this.legs.get(i).steps);
        }
        this.steps = ImmutableList.o(list);
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * Each getter below checks that the native object is still alive, then reads one value from
     * the native guider's current state.
     */
    public final double getMetersFromStart() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeGetMetersFromStart(this.guiderJni.nativePointer);
    }

    public final double getRemainingMetersToNextDestination() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeGetRemainingMetersToNextDestination(this.guiderJni.nativePointer);
    }

    public final double getSecondsToNextDestination() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeGetSecondsToNextDestination(this.guiderJni.nativePointer);
    }

    public final double getSecondsToFinalDestination() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeGetSecondsToFinalDestination(this.guiderJni.nativePointer);
    }

    public final double getSecondsUntilNextEventRelevance() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeGetSecondsUntilNextEventRelevance(this.guiderJni.nativePointer);
    }

    public final int getLastPassedViapointIndex() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeGetLastPassedViapointIndex(this.guiderJni.nativePointer);
    }

    public final int getCurrentStepIndex() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeGetCurrentStepIndex(this.guiderJni.nativePointer);
    }

    public final int getStepIndexFromLastUpdate() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeGetStepIndexFromLastUpdate(this.guiderJni.nativePointer);
    }

    public final boolean isRouteCompletedSuccessfully() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeRouteCompletedSuccessfully(this.guiderJni.nativePointer);
    }

    public final boolean hasEverBeenOnRoute() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeHasEverBeenOnRoute(this.guiderJni.nativePointer);
    }

    public final boolean isLastLocationGpsAccurate() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeIsLastLocationGpsAccurate(this.guiderJni.nativePointer);
    }

    public final boolean isViable() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeIsViable(this.guiderJni.nativePointer);
    }

    /**
     * Uses the fixed arguments 0.8 and 35.0 rather than caller-supplied thresholds.
     */
    public final boolean isOnRouteWithConfidenceThreshold() {
        this.guiderJni.checkNotDestroyed();
        return this.guiderJni.nativeIsOnRouteWithConfidenceThreshold(this.guiderJni.nativePointer, 0.8, 35.0);
    }

    /**
     * Returns null when the native side reports no projection as null bytes; otherwise the bytes
     * are parsed as a Waypoint2 message.
     */
    public final RouteProjection getCurrentProjection() {
        this.guiderJni.checkNotDestroyed();
        final byte[] array = this.guiderJni.nativeGetCurrentProjection(this.guiderJni.nativePointer);
        RouteProjection projection = null;
        Waypoint2 instance;
        if (array != null) {
            try {
                // Parses the whole array and then checks that the message is initialized; a parse
                // error is rethrown as IllegalArgumentException.
                final GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(Waypoint2.DEFAULT_INSTANCE, array, 0, array.length, ExtensionRegistryLite.getEmptyRegistry());
                GeneratedMessageLite.checkMessageInitialized(message);
                instance = (Waypoint2) message;
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException(e);
            }
        } else {
            instance = null;
        }
        if (instance != null) {
            LatLng2 defaultInstance;
            // A missing location falls back to the default LatLng2 instead of failing.
            if (instance.location == null) {
                defaultInstance = LatLng2.defaultInstance;
            } else {
                defaultInstance = instance.location;
            }
            // The second value is taken only when bit 0x2 of kind is set, and is 0.0 otherwise;
            // the remaining values are copied as they are.
            projection = new RouteProjection(IntPoint.fromLatLng(defaultInstance.lat, defaultInstance.lng), (instance.kind & 0x2) != 0x0 ? instance.latitude : 0.0, instance.longitude, instance.accuracy);
        }
        return projection;
    }

    /**
     * Converts a parsed native guidance state into a response. It scans primaryList for guidance
     * and approaching entries, copies the fallback flag, reports counter options to the metric
     * listener, and checks the required flag before building the value. When several entries of
     * one kind appear, the last one wins, because each overwrites the builder field.
     */
    private final OnLocationChangedResponse processResponse(final GuidanceState guidanceState) {
        final OnLocationChangedResponseBuilderImpl onLocationChangedResponseBuilderImpl = new OnLocationChangedResponseBuilderImpl();
        // Sets the required flag early so initBits is already 1; the real value is copied in after
        // the loop.
        onLocationChangedResponseBuilderImpl.setUsedProjectionFallback(false);
        for (final ListState listState : (Iterable<ListState>) guidanceState.primaryList) {
            if (ListStateCase.forNumber(listState.kind) == 2) {
                CounterSettings counterSettings;
                if (listState.kind == 1) {
                    counterSettings = (CounterSettings) listState.payload;
                } else {
                    counterSettings = CounterSettings.DEFAULT_INSTANCE;
                }
                // Resolves primaryCount as a route-wide index into steps and attaches the current
                // routePath, which may be null.
                onLocationChangedResponseBuilderImpl.guidanceEvent = new GuidanceEvent(this.steps.get(counterSettings.primaryCount), counterSettings.secondaryCount, counterSettings.tertiaryCount, counterSettings.quaternaryCount, this.routePath, counterSettings.lastUpdated);
                continue;
            }
            if (ListStateCase.forNumber(listState.kind) == 3) {
                Stats stats;
                if (listState.kind == 2) {
                    stats = (Stats) listState.payload;
                } else {
                    stats = Stats.defaultInstance;
                }
                // Works on a local reference, so the shift below produces a new RoutePath and
                // leaves this.routePath unchanged.
                RoutePath path = this.routePath;
                if (path != null) {
                    // Shift every path segment along by the approaching event's offset.
                    final double offset = stats.offset;
                    final List<PathSegment> shiftedSegments = new ArrayList<>();
                    final List segments = path.segments;
                    final int size = segments.size();
                    for (int i = 0; i < size; i++) {
                        final PathSegment segment = (PathSegment) segments.get(i);
                        // Each segment moves by its own direction times the offset. For example,
                        // direction 1.0 and offset 5.0 move the origin x and both offsets by 5.0,
                        // while direction 0 leaves the segment in place.
                        final double shift = segment.direction * offset;
                        final Point2d origin = segment.origin;
                        final Point2d shiftedOrigin = new Point2d(origin.x + shift, origin.y);
                        // Only the origin's x and the start and end offsets change; the offsets
                        // are narrowed to float, so precise sums may round.
                        shiftedSegments.add(new PathSegment(segment.type, shiftedOrigin, segment.direction, segment.extent,
                                (float) (segment.startOffset + shift), (float) (segment.endOffset + shift), segment.style, segment.flags));
                    }
                    path = new RoutePath(path.geometry, path.style, path.params, shiftedSegments);
                }
                // stepIndex is resolved against the flattened steps list; path is null when no
                // route path is held.
                onLocationChangedResponseBuilderImpl.approachingGuidanceEvent = new ApproachingGuidanceEvent(this.steps.get(stats.stepIndex), stats.metric, path, stats.sequenceId);
            }
        }
        // Overwrites the placeholder false with the native flag; initBits stays 1.
        onLocationChangedResponseBuilderImpl.setUsedProjectionFallback(guidanceState.flag);
        // Metrics are recorded only when a listener was passed to the constructor.
        if (this.eventDispatcher != null) {
            final Iterator iterator = guidanceState.secondaryList.iterator();
            MetricKey metricKey = null;
            while (iterator.hasNext()) {
                final RouteOptions options = (RouteOptions) iterator.next();
                int forNumber;
                // A mode that forNumber maps to 0 is treated as FIRST.
                if ((forNumber = RouteOptionEnum.forNumber(options.mode)) == 0) {
                    forNumber = RouteOptionEnum.FIRST;
                }
                metricKey = null;
                // forNumber - 1 == 1 holds only for mode number 2, so that mode alone is counted.
                if (forNumber - 1 == 1) {
                    metricKey = GuidanceMetrics.ROUTE_GUIDER_COUNTER;
                }
                // metricKey is reset for each option, so only options with the counted mode are
                // counted.
                if (metricKey != null) {
                    ((IndexedCounter) this.eventDispatcher.resolveMetric(metricKey)).add(options.limit, options.priority);
                }
            }
        }
        // Checks that the required flag was set. Since the setter was called above, this passes on
        // every path, and a failure would read "Missing required properties:
        // usedProjectionFallback".
        if (onLocationChangedResponseBuilderImpl.initBits != 1) {
            final StringBuilder sb = new StringBuilder();
            if ((onLocationChangedResponseBuilderImpl.initBits & 0x1) == 0x0) {
                sb.append(" usedProjectionFallback");
            }
            final String value = String.valueOf(sb);
            final StringBuilder sb2 = new StringBuilder(value.length() + 39);
            sb2.append("Missing required properties:");
            sb2.append(value);
            throw new IllegalStateException(sb2.toString());
        }
        // Builds the immutable result; either event stays null when primaryList had no matching
        // entry.
        return new OnLocationChangedResponseValue(onLocationChangedResponseBuilderImpl.guidanceEvent, onLocationChangedResponseBuilderImpl.approachingGuidanceEvent, onLocationChangedResponseBuilderImpl.usedProjectionFallback);
    }

    /**
     * Forwards a pause request to the native guider; unlike resume, it returns no response.
     */
    public final void pauseGeneratingGuidanceEvents() {
        this.guiderJni.checkNotDestroyed();
        this.guiderJni.nativePauseGeneratingGuidanceEvents(this.guiderJni.nativePointer);
    }

    /**
     * Resumes in native code and turns the returned guidance state into a response, just as a
     * location update does.
     */
    public final OnLocationChangedResponse resumeGeneratingGuidanceEvents() {
        this.guiderJni.checkNotDestroyed();
        return this.processResponse(RouteGuiderJni.parseGuidanceState(this.guiderJni.nativeResumeGeneratingGuidanceEvents(this.guiderJni.nativePointer)));
    }

    /**
     * Feeds one fix to the native guider and returns the resulting response. The routePath,
     * projection and trip-state cache are updated first, so processResponse and later
     * getTripGuidanceState calls see this fix.
     */
    public final OnLocationChangedResponse onLocationChanged(final NavLocation location) {
        // Requires a route match with a non-null path; an empty path is stored as null, so events
        // and trip state carry no path.
        this.routePath = location.getRouteMatch().routePath;
        if (this.routePath.segments.isEmpty()) {
            this.routePath = null;
        }
        this.projection = location.getMapPoint();
        // Invalidates the cached trip state because the native state is about to change.
        this.cachedTripGuidanceState = null;
        final AbstractMessageLite locationProto = location.getRouteMatch().locationProto;
        OnLocationChangedResponse onLocationChangedResponse;
        // When the route match has a location proto, its bytes are sent as they are; otherwise the
        // fields are unpacked into a LocationUpdate.
        if (locationProto != null) {
            final boolean simulated = location.getSource().simulated;
            this.guiderJni.checkNotDestroyed();
            onLocationChangedResponse = this.processResponse(RouteGuiderJni.parseGuidanceState(this.guiderJni.nativeOnLocationChanged1(this.guiderJni.nativePointer, locationProto.toByteArray(), simulated)));
        }
        else {
            // Missing values get defaults: accuracy becomes +infinity, and speed and bearing
            // become 0.0. Bearing accuracy is 10.0 when a bearing exists without its own accuracy,
            // and +infinity when there is no bearing.
            final LocationUpdate update = new LocationUpdate(location.latitude, location.longitude,
                    location.hasAccuracy() ? location.accuracy : Double.POSITIVE_INFINITY,
                    location.hasSpeed() ? location.speed : 0.0,
                    location.hasBearing() ? location.getBearing() : 0.0,
                    location.hasBearing() ? (location.hasBearingAccuracy() ? location.getBearingAccuracy() : 10.0) : Double.POSITIVE_INFINITY,
                    location.getRouteMatch().matchFlags, location.extras, location.getSource().simulated);
            final LocationExtras extras = update.extras;
            this.guiderJni.checkNotDestroyed();
            onLocationChangedResponse = this.processResponse(RouteGuiderJni.parseGuidanceState(this.guiderJni.nativeOnLocationChanged2(this.guiderJni.nativePointer, update.latitude, update.longitude, update.accuracy, update.speed, update.bearing, update.bearingAccuracy, update.matchFlags,
                    extras == null ? new byte[0] : extras.toProto().toByteArray(), update.simulated)));
        }
        // The path is cleared only after the response is built, so this response's events may
        // still carry it but later trip state will not. The cast holds because processResponse
        // only returns OnLocationChangedResponseValue.
        if (((OnLocationChangedResponseValue)onLocationChangedResponse).usedProjectionFallback) {
            this.routePath = null;
        }
        return onLocationChangedResponse;
    }

    /**
     * Returns the snapshot cached since the last location update, or else builds one from native
     * proto bytes and caches it. A parse failure is rethrown as IllegalArgumentException and
     * leaves the cache empty.
     */
    public final TripGuidanceState getTripGuidanceState() {
        if (this.cachedTripGuidanceState == null) {
            this.guiderJni.checkNotDestroyed();
            final byte[] nativeBuildTripGuidanceState = this.guiderJni.nativeBuildTripGuidanceState(this.guiderJni.nativePointer);
            try {
                final GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(TripGuidanceStateProto.DEFAULT_INSTANCE, nativeBuildTripGuidanceState, 0, nativeBuildTripGuidanceState.length, ExtensionRegistryLite.getEmptyRegistry());
                GeneratedMessageLite.checkMessageInitialized(message);
                final TripGuidanceStateProto stateProto = (TripGuidanceStateProto) message;
                final TripGuidanceStateBuilder tripGuidanceStateBuilder = new TripGuidanceStateBuilder(this.routeData);
                tripGuidanceStateBuilder.status = stateProto.status;
                tripGuidanceStateBuilder.phase = stateProto.phase;
                tripGuidanceStateBuilder.timeSinceLastUpdateMs = stateProto.timeSinceLastUpdateMs;
                final int stepIndex = stateProto.stepIndex;
                final int legIndex = stateProto.legIndex;
                // A negative leg index skips every leg-based field, leaving the builder's defaults
                // for them.
                if (legIndex >= 0) {
                    final RouteLeg2 leg = this.legs.get(legIndex);
                    tripGuidanceStateBuilder.currentLeg = leg;
                    final RouteStep lastStep = leg.lastStep();
                    // True when the leg has no last step or the next index passes it. For example,
                    // with last step index 7, stepIndex 7 gives 8 > 7 (true), while stepIndex 6
                    // gives false.
                    tripGuidanceStateBuilder.pastLastStep = (lastStep == null || stepIndex + 1 > lastStep.index);
                    tripGuidanceStateBuilder.currentDistanceAlongStepMeters = stateProto.distanceAlongStepMeters;
                    tripGuidanceStateBuilder.currentStepDurationSeconds = stateProto.stepDurationSeconds;
                    // Shifts routeMeters by the route's distance offset minus its total length;
                    // for example, routeMeters 300, offset 100 and total 1000 give -600.
                    tripGuidanceStateBuilder.adjustedMeters = stateProto.routeMeters + this.routeData.distanceOffsetMeters - this.routeData.getDistanceMeters();
                    tripGuidanceStateBuilder.metersTraveled = stateProto.metersTraveled;
                    Coordinate x = stateProto.lookAhead;
                    if (x == null) {
                        x = Coordinate.defaultInstance;
                    }
                    final EnumFormatLookupI lookAheadBuilder = new EnumFormatLookupI();
                    // The lookAhead latitude becomes the duration, and its longitude becomes the
                    // maximum, which is set only when it is 0 or more.
                    lookAheadBuilder.setDuration(DurationConverter.toDuration(x.latitude));
                    final double maximum = x.longitude;
                    if (maximum >= 0.0) {
                        lookAheadBuilder.maxDuration = DurationConverter.toDuration(maximum);
                    }
                    tripGuidanceStateBuilder.lookAheadDistanceAlongRoute = lookAheadBuilder.build();
                    // Remaining distance is total route meters minus meters traveled (for example,
                    // 1000 - 250 = 750), and this value feeds both duration curves.
                    final int remainingMeters = this.routeData.getDistanceMeters() - stateProto.metersTraveled;
                    final DistanceFunction q = this.routeData.durationCurve;
                    final DistanceFunction r = this.routeData.maxDurationCurve;
                    final EnumFormatLookupI remainingBuilder = new EnumFormatLookupI();
                    final double remaining = remainingMeters;
                    Duration duration;
                    // A missing duration curve gives a zero duration; a missing max curve leaves
                    // the maximum unset.
                    if (q != null) {
                        duration = DurationConverter.toDuration(q.evaluate(remaining));
                    }
                    else {
                        duration = Duration.ZERO;
                    }
                    remainingBuilder.setDuration(duration);
                    if (r != null) {
                        remainingBuilder.maxDuration = DurationConverter.toDuration(r.evaluate(remaining));
                    }
                    tripGuidanceStateBuilder.remainingDurationRange = remainingBuilder.build();
                }
                // Trip state carries the path only when the latest location update left one in
                // place.
                final RoutePath currentPath = this.routePath;
                if (currentPath != null) {
                    tripGuidanceStateBuilder.routePath = currentPath;
                }
                // Stays cached until the next onLocationChanged resets it; pause and resume do not
                // clear it.
                this.cachedTripGuidanceState = new TripGuidanceState(tripGuidanceStateBuilder);
            }
            catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return this.cachedTripGuidanceState;
    }

    @Override
    public final void finalize() {
        this.guiderJni.destroy();
    }
}
