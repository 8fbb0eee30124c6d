/*
 * Turns the navigation UI on or off for a NavigationView and tells registered listeners.
 * setNavigationUiEnabled applies a request at once only when the view is ready and the request
 * either disables the UI or enabling is allowed; otherwise it stores the request in
 * pendingEnabled. applyNavigationUiEnabled swaps which views are shown, then updates night mode,
 * route rendering, location following and the night mode setter, each only when that part exists.
 * Finally it dispatches a NavigationUiChangedEvent.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.NavigationViewHostImpl;
import com.google.android.libraries.navigation.internal.binding.DialogHandle;
import com.google.android.libraries.navigation.internal.daynight.NightModeController;
import com.google.android.libraries.navigation.internal.listeners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.mapcore.MyLocationLayer;
import com.google.android.libraries.navigation.internal.routerender.RouteViewHost;
import com.google.android.libraries.navigation.internal.routing.MyLocationSource;
import com.google.maps.api.android.lib6.common.apiexception.ApiIllegalStateException;

public final class NavigationViewController {

   public final ListenerRegistry listeners;
   private final NavigationViewHost host;
   /**
    * Volatile, so a read on another thread sees the last value that applyNavigationUiEnabled
    * wrote.
    */
   public volatile boolean navigationUiEnabled;
   public boolean viewReady;
   public boolean enableAllowed;
   /**
    * The request waiting to be applied, or null when none is waiting.
    */
   public Boolean pendingEnabled;


   public NavigationViewController(NavigationViewHost host) {
      this.host = host;
      this.listeners = new ListenerRegistry();
   }

   public final void setNavigationUiEnabled(boolean enabled) {
      // Applied right away when possible, otherwise kept until it can be applied.
      if(this.viewReady && (!enabled || this.enableAllowed)) {
         this.pendingEnabled = null;
         this.applyNavigationUiEnabled(enabled, false);
         return;
      }
      this.pendingEnabled = enabled;
   }

   public final void applyNavigationUiEnabled(boolean enabled, boolean force) {
      // Unless forced, a request that matches the current state does nothing, not even the event.
      // With force set to true, every step runs and the event is sent again.
      if(enabled == this.navigationUiEnabled && !force) {
         return;
      }
      this.navigationUiEnabled = enabled;
      // The host must be a NavigationViewHostImpl or this cast throws. If the view reference is
      // empty, only the flag and the listener event are updated.
      NavigationView view = (NavigationView)((NavigationViewHostImpl)this.host).viewRef.get();
      if(view != null) {
         // Enabling removes the primary and secondary views from parent and puts the map UI
         // overlay back into the container, refreshing it first when a refresher exists. The
         // overlay is added only while it has no parent, so it is never added twice.
         if(enabled) {
            NavigationViews views = view.navigationViews;
            if(views != null) {
               View primaryView = views.primaryView;
               views.parent.removeView(primaryView);
               View secondaryView = views.secondaryView;
               views.parent.removeView(secondaryView);
            }

            MapUiController mapUi = view.mapUiController;
            if(mapUi != null) {
               DialogHandle overlay = mapUi.overlay;
               if(overlay != null && overlay.getView().getParent() == null) {
                  NavigationViewRefresher refresher = mapUi.refresher;
                  if(refresher != null) {
                     mapUi.refresh(refresher);
                  }

                  mapUi.container.addView(mapUi.overlay.getView());
               }
            }
         } else {
            // Disabling does the reverse: the overlay is dismissed and removed if attached. The
            // primary and secondary views are then moved under parent, first detached from any
            // other ViewGroup, because Android rejects adding a view that already has a parent.
            MapUiController mapUi = view.mapUiController;
            if(mapUi != null) {
               DialogHandle overlay = mapUi.overlay;
               if(overlay != null && overlay.getView().getParent() != null) {
                  mapUi.overlay.dismiss();
                  mapUi.container.removeView(mapUi.overlay.getView());
               }
            }

            NavigationViews views = view.navigationViews;
            if(views != null) {
               NavigationView parent = views.parent;
               if(views.primaryView.getParent() != parent) {
                  if(views.primaryView.getParent() != null) {
                     ((ViewGroup)views.primaryView.getParent()).removeView(views.primaryView);
                  }

                  views.parent.addView(views.primaryView);
               }

               View secondaryView = views.secondaryView;
               NavigationView secondaryParent = views.parent;
               if(secondaryView.getParent() != secondaryParent) {
                  if(views.secondaryView.getParent() != null) {
                     ((ViewGroup)views.secondaryView.getParent()).removeView(views.secondaryView);
                  }

                  views.parent.addView(views.secondaryView);
               }
            }
         }

         // The night mode controller learns whether navigation is active only when a map delegate
         // exists.
         if(view.mapDelegate != null) {
            NightModeController nightModeController = view.mapHost.getNightModeController();
            nightModeController.navigationActive = enabled;
            nightModeController.apply();
         }

         RouteViewHost routeViewHost = view.routeViewHost;
         if(routeViewHost != null) {
            routeViewHost.session.getRenderer().setNavigationActive(enabled);
         }

         LocationSourceController locationController = view.locationSourceController;
         // Location changes run only while the location engine is available. Enabling throws
         // ApiIllegalStateException if a custom location source is set. By then the flag and views
         // have already changed, and no event is sent. A pending source is started once and then
         // cleared.
         if(locationController != null && locationController.locationEngine.isAvailable()) {
            if(enabled) {
               MyLocationLayer locationLayer = locationController.myLocationLayer;
               if(!locationLayer.usesDefaultLocationSource()) {
                  throw new ApiIllegalStateException("Custom location source is not allowed during follow mode. Please call setLocationSource(null) to unset it.");
               }
               locationLayer.setFollowEnabled(true);
               MyLocationSource pendingSource = locationController.pendingLocationSource;
               if(pendingSource != null) {
                  locationController.locationEngine.startWithSource(pendingSource, locationController.pendingLocationSourceOptions);
                  locationController.pendingLocationSource = null;
                  locationController.pendingLocationSourceOptions = null;
               } else {
                  locationController.locationEngine.start();
               }
            } else {
               locationController.myLocationLayer.setFollowEnabled(false);
               locationController.locationEngine.stop();
            }
         }

         NightModeSetter nightModeSetter = view.nightModeSetter;
         if(nightModeSetter != null) {
            nightModeSetter.setNightMode(enabled);
         }
      }

      // Listeners are told even when the view is gone, as long as the state changed or force was
      // set.
      this.listeners.dispatch(new NavigationUiChangedEvent(enabled));
   }
}
