/*
 * Builds a new ActivityTracker on each call to a(). The map state is read from stateProvider right
 * away. The other two providers are only passed through e_2.c and handed on, without calling a()
 * on them, so their values are read later by the tracker itself.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.mapstate.MapState;

/** Factory for constructing {@link ActivityTracker} instances. */
public final class ActivityTrackerFactory implements
    com.google.android.libraries.navigation.internal.aes.f_2 {

  private final com.google.android.libraries.navigation.internal.afp.a_2 stateProvider;

  private final com.google.android.libraries.navigation.internal.afp.a_2 trackerProvider;

  private final com.google.android.libraries.navigation.internal.afp.a_2 gestureProvider;

  public ActivityTrackerFactory(
      com.google.android.libraries.navigation.internal.afp.a_2 stateProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 trackerProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 gestureProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
    this.gestureProvider = gestureProvider;
  }

  @Override
  public final Object a() {
    // The map state is resolved once per tracker built, so every tracker made here holds the value
    // stateProvider gave at that call.
    MapState mapState = (MapState) stateProvider.a();
    com.google.android.libraries.navigation.internal.aep.a_2 trackerProvider =
        com.google.android.libraries.navigation.internal.aes.e_2.c(this.trackerProvider);
    com.google.android.libraries.navigation.internal.aep.a_2 gestureProvider =
        com.google.android.libraries.navigation.internal.aes.e_2.c(this.gestureProvider);
    return new ActivityTracker(mapState, trackerProvider, gestureProvider);
  }
}
