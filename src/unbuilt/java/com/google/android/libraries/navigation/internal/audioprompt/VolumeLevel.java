package com.google.android.libraries.navigation.internal.audioprompt;

import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.yg.as_2;

/** The level of the volume. */
public enum VolumeLevel {
  /**
   * Gain steps by 10 per level, from 0 for SOFTER to 20 for LOUDER.
   */
  LOUDER(20),
  NORMAL(10),
  SOFTER(0);

  /** The amount of gain corresponding to the volume level. */
  public final int gain;

  VolumeLevel(int gain) {
    this.gain = gain;
  }

  /** Returns the volume level preference. */
  public static VolumeLevel fromConfig(SettingsStore s) {
    // NORMAL, gain 10, is used when no preference is stored.
    VolumeLevel level = s.getEnum(SettingKey.voiceLevel, VolumeLevel.class, NORMAL);
    // The result is passed to as_2.q before it is returned.
    as_2.q(level);
    return level;
  }
}
