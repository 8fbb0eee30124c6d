/*
 * Holds the night flag as an observable Recorder and exposes its current Event2 to observers.
 * NightModeController writes new values through value.update.
 */
package com.google.android.libraries.navigation.internal.daynight;

import com.google.android.libraries.navigation.internal.nightmode.NightModeSource;
import com.google.android.libraries.navigation.internal.observable.Event2;
import com.google.android.libraries.navigation.internal.observable.Recorder;
import com.google.android.libraries.navigation.internal.yg.as_2;

/**
 * Implements {@link NightModeSource} by holding the current night mode state as an observable
 * value.
 */
public final class ModeHolder implements NightModeSource {
  /**
   * Seeded with FALSE, so the flag reads as day until the first update.
   */
  public final Recorder value = new Recorder(Boolean.FALSE);

  @Override
  public final Event2 getStateValue() {
    return value.current;
  }

  @Override
  public final boolean isNightMode() {
    Boolean bool = (Boolean) getStateValue().getValue();
    as_2.q(bool);
    // Auto-unboxing, so a null stored value would throw NullPointerException here.
    return bool;
  }

  public ModeHolder() {
    this(null);
  }

  /**
   * The byte array is ignored, so both constructors build the same holder.
   */
  public ModeHolder(byte[] unused) {
  }
}
