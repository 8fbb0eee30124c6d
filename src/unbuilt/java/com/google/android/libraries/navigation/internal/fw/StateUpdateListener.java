/*
 * Event handler that TileCacheFactory registers for LegacyFlags events. Each event's payload is
 * resolved to a road graph version number and stored as the cache's pendingState. The listeners
 * collected under the cache lock are then run after that lock is released.
 */
package com.google.android.libraries.navigation.internal.fw;

import com.google.android.libraries.navigation.internal.routeproto2.RoadGraphVersion;
import com.google.android.libraries.navigation.internal.routeproto2.RouteLeg;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;
import com.google.android.libraries.navigation.internal.config.ConfigDefaults;
import com.google.android.libraries.navigation.internal.config.LegacyFlags;
import com.google.android.libraries.navigation.internal.config.NavigationState;
import com.google.android.libraries.navigation.internal.ia.ThreadChecker;
import com.google.android.libraries.navigation.internal.clientparameters.EventPayload;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events2.Event2;

import java.util.List;
import java.util.Objects;

public final class StateUpdateListener extends EventHandler {
   public StateUpdateListener(Class eventType, TileCache tileCache, ThreadChecker threadChecker) {
      super(eventType, tileCache, threadChecker);
   }

   @Override
   protected final void onEvent(Event2 event) {
      TileCache tileCache = (TileCache) this.subscriber;
      EventPayload payload = ((LegacyFlags) event).payload;
      // A null payload throws here, before the cache is touched.
      Objects.requireNonNull(payload);
      RoadGraphVersion version = ((RouteLeg) ((ConfigSource) () -> ConfigDefaults.resolve((NavigationState) payload))
            .get()).route;
      // A null route falls back to the default instance's version, so a state number is always
      // stored.
      int newState = (version == null ? RoadGraphVersion.DEFAULT_INSTANCE : version).version;
      List toRun;
      // This lock is the one updateRequested takes, and collectListeners relies on it to read
      // pendingState and commit state together.
      synchronized (tileCache) {
         tileCache.pendingState = newState;
         toRun = tileCache.collectListeners();
      }

      // Listeners run after the lock is released, so a listener that calls synchronized cache
      // methods does not run while this thread holds the lock.
      for (Runnable listener : (List<Runnable>) toRun) {
         listener.run();
      }
   }
}
