/*
 * Immutable holder for one spoken piece of a voice instruction: its text, the voice style to speak
 * it with and its length in seconds, all fixed by the constructor.
 */
package com.google.android.libraries.navigation.internal.announcement;

import com.google.android.libraries.navigation.internal.route.BaseImmutableStyle;

/** A single spoken segment of a voice instruction. */
public final class SpeechSegment {

  public final String text;

  public final BaseImmutableStyle voice;

  public final double durationSeconds;

  public SpeechSegment(String text, BaseImmutableStyle voice, double durationSeconds) {
    this.text = text;
    this.voice = voice;
    this.durationSeconds = durationSeconds;
  }
}
