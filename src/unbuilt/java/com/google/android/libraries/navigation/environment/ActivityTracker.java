package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.interaction.InteractionController;
import com.google.android.libraries.navigation.internal.listeners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.mapstate.MapState;
import com.google.android.libraries.navigation.internal.settingkeys.SettingKey;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.tracking.SessionListener;

/**
 * Reference-counted activation of the map state, its listener, the interaction controller and
 * the session listener.
 */
public final class ActivityTracker {
  /**
   * Number of {@link #acquire()} calls not yet matched by {@link #release()}. Only the first
   * acquire and the last release have an effect.
   */
  private int activeCount = 0;

  private final MapState mapState;

  /**
   * Its value is cast to SessionListener and is asked only for session start and end.
   */
  private final com.google.android.libraries.navigation.internal.aep.a_2 trackerProvider;

  /**
   * Its value is cast to InteractionController and is enabled or disabled on the first acquire and
   * the last release.
   */
  private final com.google.android.libraries.navigation.internal.aep.a_2 gestureProvider;

  public ActivityTracker(
      MapState state,
      com.google.android.libraries.navigation.internal.aep.a_2 trackerProvider,
      com.google.android.libraries.navigation.internal.aep.a_2 gestureProvider) {
    this.mapState = state;
    this.trackerProvider = trackerProvider;
    this.gestureProvider = gestureProvider;
  }

  /**
   * Must run before the increment in acquire(): the zero check is what makes only the first
   * acquirer activate.
   */
  private synchronized void activate() {
    if (this.activeCount != 0) {
      return;
    }
    MapState mapState = this.mapState;
    // The flag lives on MapState, so settings are applied at most once per MapState even across
    // many acquire/release cycles.
    if (!mapState.settingsApplied) {
      SettingsStore settingsStore = mapState.settingsStore;
      SettingKey autoPanKey = SettingKey.AUTO_PAN_MODE_ENABLED;
      settingsStore.update();
      mapState.settingsApplied = true;
    }
    // The thread check runs before listener registration, so a call from the wrong thread fails
    // before any listener is registered.
    ThreadChecker.INSTANCE.check();
    ListenerRegistry registry = mapState.listenerRegistry;
    // A MapState without a registry still activates; only registration is skipped.
    if (registry != null) {
      registry.register(mapState.listener);
    }
    ((InteractionController) gestureProvider.a()).enable();
  }

  /**
   * Must run after the decrement in release(), so only the release that brings the count to zero
   * deactivates.
   */
  private synchronized void deactivate() {
    if (this.activeCount != 0) {
      return;
    }
    ((InteractionController) gestureProvider.a()).disable();
    MapState mapState = this.mapState;
    ThreadChecker.INSTANCE.check();
    ListenerRegistry registry = mapState.listenerRegistry;
    if (registry != null) {
      registry.unregister(mapState.listener);
    }
  }

  /** Activates tracking on the first call and notifies the session listener. */
  public synchronized void acquire() {
    // Activation happens before onSessionStart, so the listener sees an already enabled
    // controller.
    activate();
    if (this.activeCount == 0) {
      ((SessionListener) trackerProvider.a()).onSessionStart();
    }

    ++this.activeCount;
  }

  /** Deactivates tracking when the last acquirer releases and notifies the session listener. */
  public synchronized void release() {
    // Decrement first so deactivate() and the check below both see the new count.
    --this.activeCount;

    deactivate();

    // onSessionEnd fires after deactivation, mirroring acquire, where onSessionStart follows
    // activation.
    if (this.activeCount == 0) {
      ((SessionListener) trackerProvider.a()).onSessionEnd();
    }
  }
}
