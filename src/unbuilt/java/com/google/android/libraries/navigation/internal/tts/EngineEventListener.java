/*
 * Forwards each status code that onVolumeChanged receives to the given TtsSynthesizer. Its
 * onEngineReady acts only on TextToSpeech.SUCCESS and ignores every other code.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.audioprompt.VolumeListener;

/**
 * Delegates engine ready state to the enclosing engine.
 */
public final class EngineEventListener implements VolumeListener {
  final TtsSynthesizer engine;

  public EngineEventListener(TtsSynthesizer engine) {
    this.engine = engine;
  }

  @Override
  public final void onVolumeChanged(int rc) {
    engine.onEngineReady(rc);
  }
}
