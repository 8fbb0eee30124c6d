/*
 * Turns a candidate position into a route description for one route request: apply takes an
 * Integer position, gathers the inputs stored at construction and passes them to
 * BadgeConfig.create inside a trace span. RouteResult.fromResponse builds one factory per response
 * and calls apply for each position from 0 upward, dropping candidates for which apply returns
 * null.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.BasePointEntry;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.route.RouteDataHolder;
import com.google.android.libraries.navigation.internal.routing.GuidanceState;
import com.google.android.libraries.navigation.internal.routing.RouteOptions2;
import com.google.android.libraries.navigation.internal.trace.TraceSpan;
import com.google.android.libraries.navigation.internal.trace.Tracer;

import tracing.Spans;

/** Produces a {@link BadgeConfig} for a candidate index of a {@link Route}. */
public final class RouteDescriptionFactory implements Function3 {

  public final Route request;
  public final long startTime;
  public final Context context;
  /**
   * Holds the value fromResponse received as candidateIndex; the per-call position arrives
   * separately as the argument of apply.
   */
  public final int index;
  public final ListBuilder trips;
  public final BasePointEntry[] legs;
  public final boolean avoidTolls;
  public final RouteOptions2 requestOptions;

  public RouteDescriptionFactory(
      Route request,
      long startTime,
      Context context,
      int index,
      ListBuilder trips,
      BasePointEntry[] legs,
      boolean avoidTolls,
      RouteOptions2 requestOptions) {
    this.request = request;
    this.startTime = startTime;
    this.context = context;
    this.index = index;
    this.trips = trips;
    this.legs = legs;
    this.avoidTolls = avoidTolls;
    this.requestOptions = requestOptions;
  }

  @Override
  public final Object apply(Object source) {
    int candidateIndex = (Integer) source;
    ImmutableList tripList = trips.build();
    ImmutableList legList = ImmutableList.copyOf(legs);
    GuidanceState guidance = requestOptions.guidance;
    // A missing guidance in the request options falls back to GuidanceState.defaultInstance, so
    // create never receives null for it.
    GuidanceState guidanceState = guidance == null ? GuidanceState.defaultInstance : guidance;

    TraceSpan span = Tracer.beginSpan("RouteDescription.fromDirections()");
    BadgeConfig description;
    try {
      RouteDataHolder data =
          BadgeConfig.create(
              request,
              startTime,
              0L,
              candidateIndex,
              context,
              index,
              tripList,
              legList,
              avoidTolls,
              guidanceState);
      // A null from create means the candidate cannot be described; apply then returns null rather
      // than throwing.
      description = data == null ? null : new BadgeConfig(data);
    } catch (Throwable t) {
      // On failure the span is still ended; an error from ending it is attached as suppressed, so
      // the original throwable is the one rethrown.
      if (span != null) {
        try {
          Spans.endSpan();
        } catch (Throwable suppressed) {
          t.addSuppressed(suppressed);
        }
      }
      throw t;
    }
    if (span != null) {
      Spans.endSpan();
    }
    return description;
  }
}
