/*
 * Routes platform utterance progress callbacks to the TtsSynthesizer by utterance id, which speak
 * sets to the cache key. Starts are ignored.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.speech.tts.UtteranceProgressListener;

/**
 * Delegates utterance done messages to the enclosing engine.
 */
final class UtteranceListener extends UtteranceProgressListener {
  final TtsSynthesizer engine;

  public UtteranceListener(TtsSynthesizer engine) {
    this.engine = engine;
  }

  @Override
  public final void onStart(String utteranceId) {
  }

  @Override
  public final void onDone(String utteranceId) {
    engine.onDone(utteranceId);
  }

  @Override
  public final void onError(String utteranceId) {
    engine.onError(utteranceId);
  }

  @Override
  public final void onStop(String utteranceId, boolean interrupted) {
    // A stopped utterance, interrupted or not, is reported as a failure.
    engine.onError(utteranceId);
  }
}
