/*
 * Starts and stops guidance on an AbstractNavigationUi using three flags: resumed from the
 * lifecycle, guidanceActive from guidance state and routes, and guidanceStarted for whether
 * guidance is currently attached. maybeStartGuidance resumes the UI and attaches guidance only
 * when resumed and active but not yet started. maybeStopGuidance pauses and detaches only when
 * started and either flag has dropped, so repeated calls do nothing. attach must supply the
 * collaborators before the callbacks that use them. A change to GUIDING is handed to the executor
 * as a GuidanceStartTask.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.guidance.GuidanceState;
import com.google.android.libraries.navigation.internal.guidance.GuidanceStateListener;
import com.google.android.libraries.navigation.internal.guidance.GuidanceStateProvider;
import com.google.android.libraries.navigation.internal.header.HeaderViewModelImpl;
import com.google.android.libraries.navigation.internal.ua.AbstractNavigationUi;
import com.google.android.libraries.navigation.internal.ua.RouteChangeListener;
import com.google.android.libraries.navigation.internal.navui.UiComponent;
import com.google.android.libraries.navigation.internal.navui.UiLifecycle;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.us.StepHeaderManager;
import com.google.android.libraries.navigation.internal.util.NoOpCallback;

import java.util.concurrent.Executor;

public class GuidanceController implements EvalContext, UiComponent, RouteChangeListener, GuidanceStateListener {

   private Executor executor;
   private GuidanceStateProvider guidanceStateProvider;
   private AbstractNavigationUi navigationUi;
   private HeaderViewModelImpl headerViewModel;
   private StepHeaderManager stepHeaderManager;
   /**
    * Public so that GuidanceStartTask can set it when run on the executor; a route update without
    * a route clears it.
    */
   public boolean guidanceActive = false;
   private boolean resumed = false;
   private boolean guidanceStarted = false;


   private final void maybeStopGuidance() {
      // For example, if guidance is started and a routeless update clears guidanceActive, this
      // pauses, detaches and clears guidanceStarted. A second call then does nothing.
      if(this.guidanceStarted && (!this.resumed || !this.guidanceActive)) {
         this.navigationUi.onPause();
         this.navigationUi.detachGuidance(null);
         this.guidanceStarted = false;
      }

   }

   public void attach(Executor executor, HeaderViewModelImpl headerViewModel, AbstractNavigationUi navigationUi, StepHeaderManager stepHeaderManager, GuidanceStateProvider guidanceStateProvider) {
      this.executor = executor;
      this.headerViewModel = headerViewModel;
      this.stepHeaderManager = stepHeaderManager;
      this.navigationUi = navigationUi;
      this.guidanceStateProvider = guidanceStateProvider;
      headerViewModel.setCallback(NoOpCallback.INSTANCE);
   }

   @Override
   public void onConfigurationChanged(Configuration configuration) {}

   @Override
   public void onCreate(Bundle bundle) {
      // navigationUi is null until attach, so an onCreate before attach is skipped; the other
      // callbacks do no such null check.
      UiLifecycle lifecycle = this.navigationUi;
      if(lifecycle != null) {
         lifecycle.onCreate(bundle);
      }

   }

   @Override
   public void onDestroy() {
      // Only unregisters the listener; detaching guidance happens through maybeStopGuidance, not
      // here.
      this.guidanceStateProvider.removeListener(this);
   }

   @Override
   public void onPause() {
      this.resumed = false;
      this.maybeStopGuidance();
   }

   @Override
   public void onResume() {
      this.resumed = true;
      this.maybeStartGuidance();
   }

   @Override
   public void onRoutePairUpdated(RouteState current, RouteState previous) {
      // A route pair without a route ends guidance. With a route, the header model and step
      // headers are refreshed, and guidanceActive is left unchanged.
      if(!current.hasRoute()) {
         this.guidanceActive = false;
         this.maybeStopGuidance();
         return;
      }
      this.headerViewModel.setFragmentState(current);
      this.stepHeaderManager.updateHeaders(current.steps, current.rerouted, this.headerViewModel.getItems(), this);
   }

   @Override
   public void onRouteUpdated(RouteState routeState) {}

   @Override
   public void onSaveInstanceState(Bundle bundle) {
      // The listener is registered here with callbacks on the saved executor. The current state is
      // then checked at once, so guidance already in GUIDING starts without waiting for a change.
      this.guidanceStateProvider.addListener(this, this.executor);
      if(GuidanceState.GUIDING.equals(this.guidanceStateProvider.getState())) {
         this.guidanceActive = true;
         this.maybeStartGuidance();
      }

   }

   @Override
   public void onGuidanceStateChanged(GuidanceState oldState, GuidanceState newState) {
      if(GuidanceState.GUIDING.equals(newState)) {
         // Only GUIDING starts anything; changes to any other state leave guidanceActive as it is.
         this.executor.execute(new GuidanceStartTask(this));
      }

   }

   public final void maybeStartGuidance() {
      if(this.resumed && this.guidanceActive && !this.guidanceStarted) {
         this.navigationUi.onResume();
         this.navigationUi.attachGuidance();
         this.guidanceStarted = true;
      }

   }
}
