/*
 * Collects the eight AudioState properties and passes them to AudioStateImpl once all are present.
 * Each setter overwrites its field, so repeated calls keep the last value. The four boolean
 * setters and setSynthesisTimeoutMs record presence as bits in initBits. audioStateWhenPlaying and
 * focusContext count as set when non-zero, and minMuteLevel counts as set when non-null. build()
 * either returns the value or throws an exception naming every missing property.
 */
package com.google.android.libraries.navigation.internal.audioprompt;

final class AudioStateBuilderImpl extends AudioStateBuilder {
  private int audioStateWhenPlaying;
  private boolean alwaysUseTts;
  private boolean allowRepetition;
  private boolean allowDucking;
  private MuteLevel minMuteLevel;
  private int synthesisTimeoutMs;
  private boolean keepPlayingOnStopNavigation;
  private int focusContext;
  // One bit per primitive property that has been set.
  private byte initBits;

  public AudioStateBuilderImpl() {}

  /**
   * No init bit is set here because zero doubles as "unset", so passing 0 leaves this property
   * reported missing by build().
   */
  @Override
  public final void setAudioStateWhenPlaying(int value) {
    this.audioStateWhenPlaying = value;
  }

  @Override
  public final void setAlwaysUseTts(boolean value) {
    this.alwaysUseTts = value;
    initBits |= (byte) 0x1;
  }

  @Override
  public final void setAllowRepetition(boolean value) {
    this.allowRepetition = value;
    initBits |= (byte) 0x2;
  }

  @Override
  public final void setAllowDucking(boolean value) {
    this.allowDucking = value;
    initBits |= (byte) 0x4;
  }

  /**
   * Rejects null at once, so minMuteLevel is null only when this setter was never called.
   */
  @Override
  public final void setMinMuteLevel(MuteLevel value) {
    if (value == null) {
      throw new NullPointerException("Null minMuteLevel");
    }
    this.minMuteLevel = value;
  }

  @Override
  public final void setSynthesisTimeoutMs(int value) {
    this.synthesisTimeoutMs = value;
    initBits |= (byte) 0x8;
  }

  @Override
  public final void setKeepPlayingOnStopNavigation(boolean value) {
    this.keepPlayingOnStopNavigation = value;
    initBits |= (byte) 0x10;
  }

  @Override
  public final void setFocusContext(int value) {
    this.focusContext = value;
  }

  @Override
  public final AudioState build() {
    // 0x1F means bits 0x1 through 0x10 are all set, that is, every one of the five bit-tracked
    // setters has run.
    if (initBits == 0x1F
        && audioStateWhenPlaying != 0
        && minMuteLevel != null
        && focusContext != 0) {
      return new AudioStateImpl(
          audioStateWhenPlaying,
          alwaysUseTts,
          allowRepetition,
          allowDucking,
          minMuteLevel,
          synthesisTimeoutMs,
          keepPlayingOnStopNavigation,
          focusContext);
    }
    // Appends each absent property in field order, each preceded by a space.
    StringBuilder missing = new StringBuilder();
    if (audioStateWhenPlaying == 0) {
      missing.append(" audioStateWhenPlaying");
    }
    if ((initBits & 0x1) == 0) {
      missing.append(" alwaysUseTts");
    }
    if ((initBits & 0x2) == 0) {
      missing.append(" allowRepetition");
    }
    if ((initBits & 0x4) == 0) {
      missing.append(" allowDucking");
    }
    if (minMuteLevel == null) {
      missing.append(" minMuteLevel");
    }
    if ((initBits & 0x8) == 0) {
      missing.append(" synthesisTimeoutMs");
    }
    if ((initBits & 0x10) == 0) {
      missing.append(" keepPlayingOnStopNavigation");
    }
    if (focusContext == 0) {
      missing.append(" focusContext");
    }
    // For example, after only setAlwaysUseTts and setAllowDucking, initBits is 0x5 and the message
    // reads "Missing required properties: audioStateWhenPlaying allowRepetition minMuteLevel
    // synthesisTimeoutMs keepPlayingOnStopNavigation focusContext".
    throw new IllegalStateException("Missing required properties:" + missing);
  }
}
