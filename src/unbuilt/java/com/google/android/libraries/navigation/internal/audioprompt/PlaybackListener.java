package com.google.android.libraries.navigation.internal.audioprompt;

/**
 * Interface for playback progress listener.
 */
public interface PlaybackListener {

  /**
   * Called with a delay.
   *
   * @param delayInMs The delay in milliseconds
   */
  void onDelay(long delayInMs);

  /**
   * Called with a code.
   *
   * @param code The int code
   */
  void onCode(int code);
}
