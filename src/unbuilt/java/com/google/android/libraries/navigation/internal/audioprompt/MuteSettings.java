package com.google.android.libraries.navigation.internal.audioprompt;

/**
 * Interface that describes mute properties.
 */
public interface MuteSettings {

  /**
   * Returns the minimum mute level.
   */
  MuteLevel getMinMuteLevel();

  /**
   * Sets the minimum mute level.
   *
   * @param level is the mute level
   */
  void setMinMuteLevel(MuteLevel level);

  /**
   * Enables or disables muting.
   */
  void setEnabled(boolean isEnabled);
}
