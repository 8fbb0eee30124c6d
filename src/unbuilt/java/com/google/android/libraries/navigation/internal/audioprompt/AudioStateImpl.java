/*
 * Immutable value object holding the eight AudioState properties. AudioStateBuilderImpl.build()
 * creates it only after checking that audioStateWhenPlaying and focusContext are non-zero and
 * minMuteLevel is non-null. The getters return fields directly. equals compares field by field
 * against any AudioState through its getters, and hashCode folds the same eight fields, so equal
 * values hash alike. toString prints the two int codes as names rather than numbers.
 */
package com.google.android.libraries.navigation.internal.audioprompt;

/** Value implementation of {@link AudioState}. */
public final class AudioStateImpl extends AudioState {
  public final int audioStateWhenPlaying;
  public final boolean alwaysUseTts;
  public final boolean allowRepetition;
  public final boolean allowDucking;
  public final MuteLevel minMuteLevel;
  public final int synthesisTimeoutMs;
  public final boolean keepPlayingOnStopNavigation;
  public final int focusContext;

  /**
   * Performs no validation, so callers must supply a non-null minMuteLevel, which equals and
   * hashCode both dereference.
   */
  public AudioStateImpl(
      int audioStateWhenPlaying,
      boolean alwaysUseTts,
      boolean allowRepetition,
      boolean allowDucking,
      MuteLevel minMuteLevel,
      int synthesisTimeoutMs,
      boolean keepPlayingOnStopNavigation,
      int focusContext) {
    this.audioStateWhenPlaying = audioStateWhenPlaying;
    this.alwaysUseTts = alwaysUseTts;
    this.allowRepetition = allowRepetition;
    this.allowDucking = allowDucking;
    this.minMuteLevel = minMuteLevel;
    this.synthesisTimeoutMs = synthesisTimeoutMs;
    this.keepPlayingOnStopNavigation = keepPlayingOnStopNavigation;
    this.focusContext = focusContext;
  }

  @Override
  public final int getSynthesisTimeoutMs() {
    return synthesisTimeoutMs;
  }

  @Override
  public final MuteLevel getMinMuteLevel() {
    return minMuteLevel;
  }

  @Override
  public final boolean getAllowDucking() {
    return allowDucking;
  }

  @Override
  public final boolean getAllowRepetition() {
    return allowRepetition;
  }

  /**
   * Accepts any AudioState, not only this class, by reading the other object's getters.
   * minMuteLevel is compared with equals and every other field with ==.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AudioState) {
      AudioState that = (AudioState) o;
      return audioStateWhenPlaying == that.getAudioStateWhenPlaying()
          && alwaysUseTts == that.getAlwaysUseTts()
          && allowRepetition == that.getAllowRepetition()
          && allowDucking == that.getAllowDucking()
          && minMuteLevel.equals(that.getMinMuteLevel())
          && synthesisTimeoutMs == that.getSynthesisTimeoutMs()
          && keepPlayingOnStopNavigation == that.getKeepPlayingOnStopNavigation()
          && focusContext == that.getFocusContext();
    }
    return false;
  }

  @Override
  public final boolean getAlwaysUseTts() {
    return alwaysUseTts;
  }

  @Override
  public final boolean getKeepPlayingOnStopNavigation() {
    return keepPlayingOnStopNavigation;
  }

  @Override
  public final int getFocusContext() {
    return focusContext;
  }

  /**
   * Starts at 1, and for each field in declaration order multiplies by 1000003 and XORs in that
   * field's hash, letting int overflow wrap. Booleans contribute 1231 or 1237, as Boolean.hashCode
   * does. For example, after the first multiply h is 1000003, and XOR with an
   * audioStateWhenPlaying of 7 gives 1000004.
   */
  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= audioStateWhenPlaying;
    h *= 1000003;
    h ^= alwaysUseTts ? 1231 : 1237;
    h *= 1000003;
    h ^= allowRepetition ? 1231 : 1237;
    h *= 1000003;
    h ^= allowDucking ? 1231 : 1237;
    h *= 1000003;
    h ^= minMuteLevel.hashCode();
    h *= 1000003;
    h ^= synthesisTimeoutMs;
    h *= 1000003;
    h ^= keepPlayingOnStopNavigation ? 1231 : 1237;
    h *= 1000003;
    h ^= focusContext;
    return h;
  }

  @Override
  public final int getAudioStateWhenPlaying() {
    return audioStateWhenPlaying;
  }

  @Override
  public final String toString() {
    String stateName;
    // Codes 1 to 7 get their own names; any other value, including 0 or a negative number, prints
    // as PLAYING_UNPROMPTED.
    switch (audioStateWhenPlaying) {
      case 1:
        stateName = "IDLE";
        break;
      case 2:
        stateName = "LISTENING";
        break;
      case 3:
        stateName = "RECORDING";
        break;
      case 4:
        stateName = "PROCESSING";
        break;
      case 5:
        stateName = "PENDING_PROMPTED";
        break;
      case 6:
        stateName = "PENDING_UNPROMPTED";
        break;
      case 7:
        stateName = "PLAYING_PROMPTED";
        break;
      default:
        stateName = "PLAYING_UNPROMPTED";
        break;
    }
    String focusName;
    // Codes 1 to 3 are named, and every other value prints as UNKNOWN.
    switch (focusContext) {
      case 1:
        focusName = "NAVIGATION";
        break;
      case 2:
        focusName = "ASSISTANT";
        break;
      case 3:
        focusName = "NOTIFICATION";
        break;
      default:
        focusName = "UNKNOWN";
        break;
    }
    // minMuteLevel is concatenated directly, so it prints as the enum constant's name, since
    // MuteLevel does not override toString.
    return "State{audioStateWhenPlaying=" + stateName
        + ", alwaysUseTts=" + alwaysUseTts
        + ", allowRepetition=" + allowRepetition
        + ", allowDucking=" + allowDucking
        + ", minMuteLevel=" + minMuteLevel
        + ", synthesisTimeoutMs=" + synthesisTimeoutMs
        + ", keepPlayingOnStopNavigation=" + keepPlayingOnStopNavigation
        + ", focusContext=" + focusName
        + "}";
  }
}
