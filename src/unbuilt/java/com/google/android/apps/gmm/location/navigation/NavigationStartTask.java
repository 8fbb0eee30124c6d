/*
 * Starts the location pipeline once per start request and wires its components together. It adds
 * the auxiliary modules the first time, makes the pipeline the listener of seven components, and
 * starts the hybrid connection factory and snapping tracer. It then gives each component, and the
 * pipeline itself, a map from event class to handler on the shared eventBus. Finally it seeds a
 * starting location from the last known GPS or network fix, registers the sensor and metrics
 * listeners on the pipeline executor, and records the pipeline in subscriptionGuard.
 */
package com.google.android.apps.gmm.location.navigation;

import android.location.Location;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.internal.dm.aa_2;
import com.google.android.libraries.navigation.internal.dm.ad_2;
import com.google.android.libraries.navigation.internal.dm.ai_2;
import com.google.android.libraries.navigation.internal.dm.as_2;
import com.google.android.libraries.navigation.internal.dm.at_2;
import com.google.android.libraries.navigation.internal.dm.au_2;
import com.google.android.libraries.navigation.internal.dm.av_2;
import com.google.android.libraries.navigation.internal.dm.aw_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yi.fv_2;

public final class NavigationStartTask
  implements Runnable
{
  public final GetCurrentLocationComparedToBookmarks pipeline;
  
  public NavigationStartTask(GetCurrentLocationComparedToBookmarks paramGetCurrentLocationComparedToBookmarks)
  {
    this.pipeline = paramGetCurrentLocationComparedToBookmarks;
  }
  
  @Override
  public final void run()
  {
    aq_2 dispatcher = aq_2.LOCATION_DISPATCHER;
    dispatcher.f();
    GetCurrentLocationComparedToBookmarks pipeline = this.pipeline;
    // startPending is cleared before any work, so a second run for the same request, or a run
    // after a stop, returns without repeating any registration.
    if (pipeline.stopped || !pipeline.startPending) {
      return;
    }
    pipeline.startPending = false;
    // The auxiliaryModulesAdded flag keeps a restart from adding a second ListAdapterBase and
    // IndoorStateStore. Both are added while holding the list's monitor.
    if (!pipeline.auxiliaryModulesAdded)
    {
      synchronized (pipeline.auxiliaryModules)
      {
        pipeline.auxiliaryModules.add(new ListAdapterBase(pipeline.moduleContext));
        pipeline.auxiliaryModules.add(new IndoorStateStore(pipeline.moduleContext, pipeline.eventBus, pipeline.metrics, pipeline.clock));
      }
      pipeline.auxiliaryModulesAdded = true;
    }
    // lastProcessedTime is reset on every start, before the listeners are attached and updateState
    // runs.
    pipeline.lastProcessedTime = -4611686018427387904L;
    // The pipeline becomes the listener of each component before the hybrid connection factory
    // starts and before updateState. All of this happens ahead of every event-bus registration
    // below.
    pipeline.hybridConnectionFactory.setListener(pipeline);
    pipeline.placeMonitor.setListener(pipeline);
    pipeline.elapsedTimeTracker.setListener(pipeline);
    pipeline.guidanceMonitor.setListener(pipeline);
    pipeline.positionTracker.setListener(pipeline);
    pipeline.distanceMonitor.setListener(pipeline);
    pipeline.locationMonitor.setListener(pipeline);
    // The factory's listener is already set to the pipeline when start() is called on it.
    pipeline.hybridConnectionFactory.start();
    pipeline.locationMonitor.setOverride(null);
    pipeline.updateState();
    SnappingTracker snapper = pipeline.snapper;
    // Snapping setup runs only when a snapper exists and its tracer is present but not started, so
    // repeated starts neither recreate the native tracer nor register its handlers again.
    if (snapper != null)
    {
      com.google.android.libraries.navigation.internal.ja.e_2 eventBus = pipeline.eventBus;
      SnappingTracerJni tracer = snapper.tracer;
      if (tracer != null && !tracer.isStarted())
      {
        SnappingTracerJni startingTracer = snapper.tracer;
        float primaryTolerance = snapper.primaryTolerance;
        float secondaryTolerance = snapper.secondaryTolerance;
        long snapInterval = snapper.snapInterval;
        if (startingTracer.isStarted())
        {
          com.google.android.libraries.navigation.internal.yk.j_2 logger = SnappingTracerJni.logger;
          com.google.android.libraries.navigation.internal.b.b_2.d(com.google.android.libraries.navigation.internal.ng.a_2.a,
              "SnappingTracerJni called onStart() when already started", '\u0120', logger);
        }
        else
        {
          // The native library has to be loaded before nativeCreateSnappingTracer can be called.
          // The returned pointer is kept on the tracer as nativePointer.
          NativeHelper.ensureLoaded(SnappingTracerJni.LIBRARY);
          startingTracer.nativePointer = SnappingTracerJni.nativeCreateSnappingTracer(-1, primaryTolerance, secondaryTolerance, snapInterval);
        }
        // The six snapper handlers take indices 0 through 5 in the order they are added, each
        // paired with its own event class.
        fv_2 snapHandlers = new fv_2();
        snapHandlers.b(com.google.android.libraries.navigation.internal.sg.a_2.class,
            new Connection(0, com.google.android.libraries.navigation.internal.sg.a_2.class, snapper, dispatcher));
        snapHandlers.b(com.google.android.libraries.navigation.internal.sb.d_2.class,
            new Connection(1, com.google.android.libraries.navigation.internal.sb.d_2.class, snapper, dispatcher));
        snapHandlers.b(com.google.android.libraries.navigation.internal.sb.e_2.class,
            new Connection(2, com.google.android.libraries.navigation.internal.sb.e_2.class, snapper, dispatcher));
        snapHandlers.b(com.google.android.libraries.navigation.internal.sb.c_2.class,
            new Connection(3, com.google.android.libraries.navigation.internal.sb.c_2.class, snapper, dispatcher));
        snapHandlers.b(com.google.android.libraries.navigation.internal.ta.b_2.class,
            new Connection(4, com.google.android.libraries.navigation.internal.ta.b_2.class, snapper, dispatcher));
        snapHandlers.b(com.google.android.libraries.navigation.internal.au.i_2.class,
            new Connection(5, com.google.android.libraries.navigation.internal.au.i_2.class, snapper, dispatcher));
        eventBus.c(snapper, snapHandlers.a());
        // Once snapper is on the bus, its changeListener is attached to both sectionMonitor and
        // stateMonitor, running on snapper.executor.
        snapper.sectionMonitor.c(snapper.changeListener, snapper.executor);
        snapper.stateMonitor.a(snapper.changeListener, snapper.executor);
      }
    }
    // The same pattern repeats for every component. Build a map from event class to a handler
    // wrapping the component and the dispatcher, then pass the component and map to eventBus.c.
    // Where a handler takes an index, the index and class in each pair must stay matched.
    com.google.android.libraries.navigation.internal.ja.e_2 eventBus = pipeline.eventBus;
    ElapsedTimeTracker elapsedTimeTracker = pipeline.elapsedTimeTracker;
    fv_2 elapsedHandlers = new fv_2();
    elapsedHandlers.b(com.google.android.libraries.navigation.internal.au.f_2.class,
        new TimeEventHandler(0, com.google.android.libraries.navigation.internal.au.f_2.class, elapsedTimeTracker, dispatcher));
    // ElapsedTimeTracker takes au.f_2 with index 0 and ai_2 with index 1. ai_2 is also subscribed
    // by FixMonitor and by the pipeline's StateHandler index 7.
    elapsedHandlers.b(ai_2.class, new TimeEventHandler(1, ai_2.class, elapsedTimeTracker, dispatcher));
    eventBus.c(elapsedTimeTracker, elapsedHandlers.a());
    com.google.android.libraries.navigation.internal.ja.e_2 configBus = pipeline.eventBus;
    ConfigTracker configTracker = pipeline.configTracker;
    fv_2 configHandlers = new fv_2();
    // au.i_2 is the most widely subscribed class here: snapper, configTracker,
    // hybridConnectionFactory, guidanceMonitor, positionTracker and distanceMonitor each register
    // a handler for it.
    configHandlers.b(com.google.android.libraries.navigation.internal.au.i_2.class,
        new ClientConfig(com.google.android.libraries.navigation.internal.au.i_2.class, configTracker, dispatcher));
    configBus.c(configTracker, configHandlers.a());
    com.google.android.libraries.navigation.internal.ja.e_2 fixBus = pipeline.eventBus;
    FixMonitor fixMonitor = pipeline.fixMonitor;
    fv_2 fixHandlers = new fv_2();
    fixHandlers.b(ai_2.class, new BundledAssignmentObjectAdapter(ai_2.class, fixMonitor, dispatcher));
    fixBus.c(fixMonitor, fixHandlers.a());
    com.google.android.libraries.navigation.internal.ja.e_2 placeBus = pipeline.eventBus;
    PlaceMonitor placeMonitor = pipeline.placeMonitor;
    fv_2 placeHandlers = new fv_2();
    placeHandlers.b(com.google.android.libraries.navigation.internal.dm.i_2.class,
        new PlaceEventHandler(com.google.android.libraries.navigation.internal.dm.i_2.class, placeMonitor, dispatcher));
    placeBus.c(placeMonitor, placeHandlers.a());
    com.google.android.libraries.navigation.internal.ja.e_2 connectionBus = pipeline.eventBus;
    HybridConnectionFactory hybridConnectionFactory = pipeline.hybridConnectionFactory;
    fv_2 connectionHandlers = new fv_2();
    connectionHandlers.b(com.google.android.libraries.navigation.internal.au.i_2.class,
        new PositionEventHandler(0, com.google.android.libraries.navigation.internal.au.i_2.class, hybridConnectionFactory, dispatcher));
    connectionHandlers.b(com.google.android.libraries.navigation.internal.au.f_2.class,
        new PositionEventHandler(1, com.google.android.libraries.navigation.internal.au.f_2.class, hybridConnectionFactory, dispatcher));
    connectionBus.c(hybridConnectionFactory, connectionHandlers.a());
    com.google.android.libraries.navigation.internal.ja.e_2 guidanceBus = pipeline.eventBus;
    GuidanceMonitor guidanceMonitor = pipeline.guidanceMonitor;
    fv_2 guidanceHandlers = new fv_2();
    guidanceHandlers.b(com.google.android.libraries.navigation.internal.au.g_2.class,
        new PickupGuide(0, com.google.android.libraries.navigation.internal.au.g_2.class, guidanceMonitor, dispatcher));
    guidanceHandlers.b(com.google.android.libraries.navigation.internal.au.i_2.class,
        new PickupGuide(1, com.google.android.libraries.navigation.internal.au.i_2.class, guidanceMonitor, dispatcher));
    guidanceBus.c(guidanceMonitor, guidanceHandlers.a());
    com.google.android.libraries.navigation.internal.ja.e_2 positionBus = pipeline.eventBus;
    PositionTracker positionTracker = pipeline.positionTracker;
    fv_2 positionHandlers = new fv_2();
    // Index 0 goes with au.c_2 and 1 with au.i_2 because EventTypeHandler casts to au.c_2 only
    // when its index is 0.
    positionHandlers.b(com.google.android.libraries.navigation.internal.au.c_2.class,
        new EventTypeHandler(0, com.google.android.libraries.navigation.internal.au.c_2.class, positionTracker, dispatcher));
    positionHandlers.b(com.google.android.libraries.navigation.internal.au.i_2.class,
        new EventTypeHandler(1, com.google.android.libraries.navigation.internal.au.i_2.class, positionTracker, dispatcher));
    positionBus.c(positionTracker, positionHandlers.a());
    com.google.android.libraries.navigation.internal.ja.e_2 distanceBus = pipeline.eventBus;
    DistanceMonitor distanceMonitor = pipeline.distanceMonitor;
    fv_2 distanceHandlers = new fv_2();
    distanceHandlers.b(com.google.android.libraries.navigation.internal.au.d_2.class,
        new DistanceEventHandler(0, com.google.android.libraries.navigation.internal.au.d_2.class, distanceMonitor, dispatcher));
    distanceHandlers.b(com.google.android.libraries.navigation.internal.au.i_2.class,
        new DistanceEventHandler(1, com.google.android.libraries.navigation.internal.au.i_2.class, distanceMonitor, dispatcher));
    distanceBus.c(distanceMonitor, distanceHandlers.a());
    com.google.android.libraries.navigation.internal.ja.e_2 locationBus = pipeline.eventBus;
    LocationMonitor locationMonitor = pipeline.locationMonitor;
    fv_2 locationHandlers = new fv_2();
    // LocationMonitor handles four event classes from three packages, indexed 0 to 3 in
    // registration order.
    locationHandlers.b(ad_2.class, new LocationEventHandler(0, ad_2.class, locationMonitor, dispatcher));
    locationHandlers.b(com.google.android.libraries.navigation.internal.dm.p_2.class,
        new LocationEventHandler(1, com.google.android.libraries.navigation.internal.dm.p_2.class, locationMonitor, dispatcher));
    locationHandlers.b(com.google.android.libraries.navigation.internal.dm.v_2.class,
        new LocationEventHandler(2, com.google.android.libraries.navigation.internal.dm.v_2.class, locationMonitor, dispatcher));
    locationHandlers.b(com.google.android.libraries.navigation.internal.dg.p_2.class,
        new LocationEventHandler(3, com.google.android.libraries.navigation.internal.dg.p_2.class, locationMonitor, dispatcher));
    locationBus.c(locationMonitor, locationHandlers.a());
    // The pipeline subscribes to twenty event classes with StateHandler indices 0 through 19 in
    // the order added. These include the dm.y_2 status event posted by LocationPipelineTask and
    // the dm.a_2 event posted below for the starting location.
    com.google.android.libraries.navigation.internal.ja.e_2 pipelineBus = pipeline.eventBus;
    fv_2 stateHandlers = new fv_2();
    stateHandlers.b(com.google.android.libraries.navigation.internal.dm.q_2.class,
        new StateHandler(0, com.google.android.libraries.navigation.internal.dm.q_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.dm.a_2.class,
        new StateHandler(1, com.google.android.libraries.navigation.internal.dm.a_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.dm.t_2.class,
        new StateHandler(2, com.google.android.libraries.navigation.internal.dm.t_2.class, pipeline, dispatcher));
    stateHandlers.b(aw_2.class, new StateHandler(3, aw_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.dm.o_2.class,
        new StateHandler(4, com.google.android.libraries.navigation.internal.dm.o_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.dm.s_2.class,
        new StateHandler(5, com.google.android.libraries.navigation.internal.dm.s_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.dm.y_2.class,
        new StateHandler(6, com.google.android.libraries.navigation.internal.dm.y_2.class, pipeline, dispatcher));
    stateHandlers.b(ai_2.class, new StateHandler(7, ai_2.class, pipeline, dispatcher));
    stateHandlers.b(at_2.class, new StateHandler(8, at_2.class, pipeline, dispatcher));
    stateHandlers.b(au_2.class, new StateHandler(9, au_2.class, pipeline, dispatcher));
    stateHandlers.b(av_2.class, new StateHandler(10, av_2.class, pipeline, dispatcher));
    stateHandlers.b(as_2.class, new StateHandler(11, as_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.dm.g_2.class,
        new StateHandler(12, com.google.android.libraries.navigation.internal.dm.g_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.dd.a_2.class,
        new StateHandler(13, com.google.android.libraries.navigation.internal.dd.a_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.dm.w_2.class,
        new StateHandler(14, com.google.android.libraries.navigation.internal.dm.w_2.class, pipeline, dispatcher));
    stateHandlers.b(aa_2.class, new StateHandler(15, aa_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.sg.a_2.class,
        new StateHandler(16, com.google.android.libraries.navigation.internal.sg.a_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.jl.a_2.class,
        new StateHandler(17, com.google.android.libraries.navigation.internal.jl.a_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.au.e_2.class,
        new StateHandler(18, com.google.android.libraries.navigation.internal.au.e_2.class, pipeline, dispatcher));
    stateHandlers.b(com.google.android.libraries.navigation.internal.bn.a_2.class,
        new StateHandler(19, com.google.android.libraries.navigation.internal.bn.a_2.class, pipeline, dispatcher));
    pipelineBus.c(pipeline, stateHandlers.a());
    // A starting location is looked up only when the pipeline has no currentLocation yet, and a
    // missing location source leaves it empty.
    if (pipeline.currentLocation == null)
    {
      com.google.android.libraries.navigation.internal.da.a_2 locationSource = (com.google.android.libraries.navigation.internal.da.a_2) ((ao_2) pipeline.locationSourceProvider.a())
          .f();
      Location location;
      if (locationSource != null)
      {
        try
        {
          location = locationSource.c("gps");
          Location networkLocation = locationSource.c("network");
          // Prefer the network fix when there is no GPS fix or the network fix is at least as recent.
          if (location == null || networkLocation != null && location.getTime() <= networkLocation.getTime()) {
            location = networkLocation;
          }
        }
        catch (SecurityException localSecurityException)
        {
          // A SecurityException is absorbed silently and leaves no starting location. Other
          // runtime exceptions are logged first and end the same way.
          location = null;
        }
        catch (RuntimeException localRuntimeException)
        {
          com.google.android.libraries.navigation.internal.b.b_2.f("Exception getting last known location. Ignoring.",
              '\u00e3');
          location = null;
        }
      }
      else
      {
        location = null;
      }
      if (location != null) {
        // The chosen location reaches the pipeline as a dm.a_2 event on eventBus, the class
        // handled by StateHandler index 1, instead of being assigned to currentLocation here.
        pipeline.eventBus.a(new com.google.android.libraries.navigation.internal.dm.a_2(location));
      }
    }
    // The sensor listener is registered on the pipeline executor and then handed
    // sensorRegistry.a() directly. The metrics listener goes on the same executor.
    pipeline.sensorRegistry.c(pipeline.sensorListener, pipeline.executor);
    pipeline.sensorListener.a(pipeline.sensorRegistry.a());
    pipeline.metricsRegistry.a(pipeline.metricsListener, pipeline.executor);
    com.google.android.libraries.navigation.internal.di.d_2 subscriptionGuard = pipeline.subscriptionGuard;
    aq_2.LOCATION_DISPATCHER.f();
    // A pipeline already held by subscriptionGuard is only logged as a duplicate, together with
    // the new one, and the new pipeline then replaces it.
    if (subscriptionGuard.b != null) {
      ((com.google.android.libraries.navigation.internal.yk.h_2) com.google.android.libraries.navigation.internal.di.d_2.a.d(com.google.android.libraries.navigation.internal.ng.a_2.a)
          .F(305)).x("Duplicate subscription current:%s subscribed:%s", subscriptionGuard.b, pipeline);
    }
    subscriptionGuard.b = pipeline;
  }
}
