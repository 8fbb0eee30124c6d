/*
 * Runs one pass of the location pipeline inside a "lackOfGps" trace span, working on shared
 * GetCurrentLocationComparedToBookmarks state. It notifies the snapper and posts the foreground or
 * background status. In navigation mode it also records elapsed time, counts metrics and
 * dispatches a new or repeated fix. Any pendingLocation still left is then converted, adjusted and
 * dispatched, and a completed pass ends with updateState, reschedule and publishState.
 */
package com.google.android.apps.gmm.location.navigation;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;

import com.google.android.libraries.navigation.internal.messages4.ak_2;
import com.google.android.libraries.navigation.internal.dg.ap_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.ki.ag_2;

public final class LocationPipelineTask
  implements Runnable
{
  public final GetCurrentLocationComparedToBookmarks pipeline;
  
  public LocationPipelineTask(GetCurrentLocationComparedToBookmarks paramGetCurrentLocationComparedToBookmarks)
  {
    this.pipeline = paramGetCurrentLocationComparedToBookmarks;
  }
  
  @Override
  public final void run()
  {
    GetCurrentLocationComparedToBookmarks pipeline = this.pipeline;
    // A stopped pipeline returns before the span opens, so nothing is dispatched or rescheduled.
    if (pipeline.stopped) {
      return;
    }
    com.google.android.libraries.navigation.internal.np.d_2 traceSpan = com.google.android.libraries.navigation.internal.np.e_2.b("LocationPipeline lackOfGps");
    try
    {
      SnappingTracker snapper = pipeline.snapper;
      if (snapper != null) {
        snapper.onGpsLost();
      }
      boolean inBackground;
      try
      {
        Context context = pipeline.context;
        inBackground = !com.google.android.libraries.navigation.internal.hy.q_2.c(context,
            (ActivityManager) context.getSystemService("activity"));
      }
      catch (com.google.android.libraries.navigation.internal.hy.p_2 statusException)
      {
        ((com.google.android.libraries.navigation.internal.yk.h_2) com.google.android.libraries.navigation.internal.yk.j_2.b.F(231))
            .p("Can't check for foreground process status.");
        // If the process status can't be read, the pass logs it and carries on as if in the
        // foreground, so the background counter below is not bumped.
        inBackground = false;
      }
      pipeline.eventDispatcher.c(new com.google.android.libraries.navigation.internal.dm.y_2(inBackground));
      if (pipeline.navigationMode.h())
      {
        long now = pipeline.clock.c();
        ElapsedTimeTracker elapsedTimeTracker = pipeline.elapsedTimeTracker;
        aq_2 dispatcher = aq_2.LOCATION_DISPATCHER;
        dispatcher.f();
        long trackerNow = elapsedTimeTracker.clock.c();
        dispatcher.f();
        // A sample with count 0 and a NaN value is recorded only when trackerNow is stale against
        // lastFixTime, lastUpdateTime and the fixed -5000 mark together.
        if (ElapsedTimeTracker.isStale(trackerNow, elapsedTimeTracker.lastFixTime) && ElapsedTimeTracker.isStale(trackerNow, elapsedTimeTracker.lastUpdateTime)
            && ElapsedTimeTracker.isStale(trackerNow, -5000L))
        {
          dispatcher.f();
          elapsedTimeTracker.record(trackerNow, 0, Double.NaN);
        }
        com.google.android.libraries.navigation.internal.kh.a_2 metrics = pipeline.metrics;
        com.google.android.libraries.navigation.internal.ki.y_2 counterKey = ag_2.l;
        com.google.android.libraries.navigation.internal.kg.j_2 counter = (com.google.android.libraries.navigation.internal.kg.j_2) metrics.a(counterKey);
        int lackOfGpsValue = ak_2.i;
        // The values are one-based: a value of 3 increments bucket 2, and a value of 0 stops
        // before the counter is touched.
        int lackOfGpsIndex = lackOfGpsValue - 1;
        if (lackOfGpsValue == 0) {
          throw null;
        }
        counter.b(lackOfGpsIndex);
        // Background passes bump the same counter key a second time, in the ak_2.j bucket.
        if (inBackground)
        {
          com.google.android.libraries.navigation.internal.kg.j_2 backgroundCounter = (com.google.android.libraries.navigation.internal.kg.j_2) pipeline.metrics.a(counterKey);
          int backgroundValue = ak_2.j;
          int backgroundIndex = backgroundValue - 1;
          if (backgroundValue == 0) {
            throw null;
          }
          backgroundCounter.b(backgroundIndex);
        }
        com.google.android.libraries.navigation.internal.dg.n_2 fix = pipeline.createFix(now);
        // A fresh fix from createFix replaces lastFixData. Otherwise the saved data is resent only
        // while ap_2.c is false for the clock. Either dispatch clears pendingLocation, which skips
        // the block below.
        if (fix != null)
        {
          pipeline.lastFixData = fix.c();
          fix.x(null);
          pipeline.dispatchFix(fix);
          pipeline.pendingLocation = null;
        }
        else
        {
          com.google.android.libraries.navigation.internal.dg.o_2 lastFixData = pipeline.lastFixData;
          if (lastFixData != null && !ap_2.c(lastFixData, pipeline.clock))
          {
            pipeline.dispatchFix(com.google.android.libraries.navigation.internal.dg.o_2.m(pipeline.lastFixData));
            pipeline.pendingLocation = null;
          }
        }
      }
      Location location = pipeline.pendingLocation;
      if (location != null)
      {
        com.google.android.libraries.navigation.internal.dg.n_2 fix = com.google.android.libraries.navigation.internal.dg.q_2.b(location);
        DragHandleBinding fixObserver = pipeline.fixObserver;
        if (fixObserver != null) {
          fixObserver.onFix(fix);
        }
        if (!pipeline.navigationMode.h())
        {
          pipeline.processFix(fix);
        }
        else
        {
          LastKnownState lastKnownState = pipeline.lastKnownState;
          // A fix without j() and without g().b borrows the cached g. A fix with j() refreshes the
          // cache, so the cache only holds g values from fixes where j() was true.
          if (!fix.g().b && !fix.j() && lastKnownState.hasValue) {
            fix.g = lastKnownState.value;
          }
          if (fix.j())
          {
            lastKnownState.value = fix.g;
            lastKnownState.hasValue = true;
          }
          // In strict mode, a fix with j() that fails m() or the o_2.D check has o() called before
          // dispatch.
          if (pipeline.isStrictMode() && fix.j() && (!fix.m()
              || !com.google.android.libraries.navigation.internal.dg.o_2.D(fix.j(), fix.i, fix.g().b))) {
            fix.o();
          }
        }
        Location pending = pipeline.pendingLocation;
        fix.x(pending != null ? com.google.android.libraries.navigation.internal.dg.q_2.c(pending) : null);
        pipeline.dispatchFix(fix);
        pipeline.pendingLocation = null;
      }
      pipeline.updateState();
      pipeline.reschedule();
      pipeline.publishState();
    }
    catch (Throwable failure)
    {
      // The span is closed before rethrowing, and a failure while closing is attached as
      // suppressed, so the original failure surfaces.
      if (traceSpan != null) {
        try
        {
          o7.a_2.f();
        }
        catch (Throwable closeFailure)
        {
          failure.addSuppressed(closeFailure);
        }
      }
      throw failure;
    }
    if (traceSpan != null) {
      o7.a_2.f();
    }
  }
}
