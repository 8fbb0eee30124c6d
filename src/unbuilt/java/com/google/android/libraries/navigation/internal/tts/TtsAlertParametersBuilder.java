/*
 * Holds mutable builder state for TtsAlertParameters. Its onResult callback stores the received
 * text as the voice name and throws NullPointerException on null.
 */
package com.google.android.libraries.navigation.internal.tts;

import java.util.Locale;

/** Builder state for {@link TtsAlertParameters}. */
final class TtsAlertParametersBuilder extends TtsCallback {

  public TtsSource request;

  public Locale locale;

  public int epoch;

  public String voiceName;

  public byte synthesisMode;

  public int flags;

  public TtsAlertParametersBuilder() {}

  @Override
  public final void onResult(String text) {
    if (text == null) {
      throw new NullPointerException("Null voiceName");
    }
    this.voiceName = text;
  }
}
