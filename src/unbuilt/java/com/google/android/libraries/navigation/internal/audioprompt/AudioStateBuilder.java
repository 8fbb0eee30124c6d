/*
 * Declares the mutable builder contract for AudioState, where callers invoke one setter per
 * property and then build(). AudioStateBuilderImpl in this package implements it, and its build()
 * throws IllegalStateException when a required property was never set.
 */
package com.google.android.libraries.navigation.internal.audioprompt;

/** Builder for {@link AudioState}. */
abstract class AudioStateBuilder {
  public AudioStateBuilder() {}

  public abstract AudioState build();

  public abstract void setAudioStateWhenPlaying(int value);

  public abstract void setAlwaysUseTts(boolean value);

  public abstract void setAllowRepetition(boolean value);

  public abstract void setAllowDucking(boolean value);

  public abstract void setMinMuteLevel(MuteLevel value);

  public abstract void setSynthesisTimeoutMs(int value);

  public abstract void setKeepPlayingOnStopNavigation(boolean value);

  public abstract void setFocusContext(int value);
}
