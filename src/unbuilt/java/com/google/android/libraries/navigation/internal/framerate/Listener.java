package com.google.android.libraries.navigation.internal.framerate;

/** Interface for receiving jank events. */
public interface Listener {

  /** Called when a frame took longer than one expected frame period. */
  void onTick();
}
