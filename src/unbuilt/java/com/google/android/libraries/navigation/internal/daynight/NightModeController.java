/*
 * Decides whether night mode is on and publishes the answer through a ModeHolder. The constructor
 * binds a ModeUpdateListener and a SolarUpdater to this instance. They write mode, isDay and
 * isNight and then call updateState, which recomputes isNightMode and pushes the result into the
 * holder's Recorder. isNightMode checks state first, then enabled, then a forced mode, and only in
 * AUTO falls back to the sun and light flags.
 */
package com.google.android.libraries.navigation.internal.daynight;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.nightmode.NightModeSource;
import com.google.android.libraries.navigation.internal.observable.Event2;
import com.google.android.libraries.navigation.internal.observable.EventListener2;
import com.google.android.libraries.navigation.internal.settings4.ConfirmationRequirement;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.yk.an_2;
import com.google.android.libraries.navigation.internal.yk.h_2;
import com.google.android.libraries.navigation.internal.yk.j_2;

import java.util.concurrent.Executor;

/**
 * Determines if we are in night or day mode, by using the user settings, daily sun calculations, as
 * well as the light information of the location.
 */
public class NightModeController implements NightModeSource {
  private static final j_2 logger = j_2.e("com.google.android.libraries.navigation.internal.el.c");
  public static final ConfirmationRequirement FLAG = SettingKey.forceNightMode2;
  /**
   * Set by SolarUpdater from the location's light info, and read only when isDay is false.
   */
  public boolean isNight = false;

  /**
   * True when the computed sun phase is 1, and cleared when an update carries no location.
   */
  public boolean isDay = false;

  private volatile boolean created = false;
  public volatile boolean enabled = true;
  public volatile NightMode mode = NightMode.AUTO;
  /**
   * While this is zero, isNightMode logs a warning and returns false.
   */
  public int state = 0;
  public final EventListener2 sunListener;
  public final SolarUpdater sunUpdater;
  public final ModeHolder modeHolder;
  public final SettingsStore scheduler;
  public final EventBus settings;
  public final Executor executor;
  public final SolarState sunState;

  public NightModeController(
      SettingsStore scheduler,
      EventBus settings,
      Executor executor,
      SolarState sunState) {
    // Passing this lets the listener and the updater write fields and call updateState directly.
    this.sunListener = new ModeUpdateListener(this);
    this.sunUpdater = new SolarUpdater(this);
    this.modeHolder = new ModeHolder(null);
    this.scheduler = scheduler;
    this.settings = settings;
    this.executor = executor;
    this.sunState = sunState;
  }

  @Override
  public final Event2 getStateValue() {
    return modeHolder.getStateValue();
  }

  /**
   * Publishes the current night mode state.
   */
  public final void updateState() {
    // Recomputed from the current fields on every call, so callers set mode or the sun flags
    // before calling.
    Boolean night = isNightMode();
    modeHolder.value.update(night);
  }

  @Override
  public final boolean isNightMode() {
    if (state == 0) {
      ((h_2) ((h_2) j_2.b.h(an_2.MEDIUM))
          .F(410)).p("Invalid call, onCreate needs to be called before using this method!");
      return false;
    }
    if (!enabled) {
      return false;
    }
    if (state == 0) {
      ((h_2) ((h_2) j_2.b.h(an_2.MEDIUM))
          .F(411)).p("Invalid call, onCreate needs to be called before using this method!");
      return false;
    }
    // FORCE_DAY (ordinal 1) returns false and FORCE_NIGHT (ordinal 2) returns true, whatever the
    // sun says. AUTO (ordinal 0) falls through.
    switch (mode.ordinal()) {
      case 1: // FORCE_DAY
        return false;
      case 2: // FORCE_NIGHT
        return true;
    }
    // In AUTO, a true isDay returns true. Otherwise isNight decides, so isDay false with isNight
    // true gives true.
    if (!isDay) {
      return isNight;
    }
    return true;
  }
}
