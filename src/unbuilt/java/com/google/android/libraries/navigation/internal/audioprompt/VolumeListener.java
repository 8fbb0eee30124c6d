package com.google.android.libraries.navigation.internal.audioprompt;

/** Interface for a volume listener. */
public interface VolumeListener {

  /**
   * Notifies that the volume was changed.
   *
   * @param volume New volume.
   */
  void onVolumeChanged(int volume);
}
