/*
 * Passes each status code from onVolumeChanged straight to the TtsSynthesizer's onEngineReady.
 * Unlike its public twin, this listener is package-private.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.audioprompt.VolumeListener;

/**
 * Delegates engine ready state to the enclosing engine.
 */
final class EngineStateListener implements VolumeListener {
  final TtsSynthesizer engine;

  public EngineStateListener(TtsSynthesizer engine) {
    this.engine = engine;
  }

  @Override
  public final void onVolumeChanged(int rc) {
    engine.onEngineReady(rc);
  }
}
