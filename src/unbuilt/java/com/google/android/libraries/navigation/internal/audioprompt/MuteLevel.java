package com.google.android.libraries.navigation.internal.audioprompt;

/**
 * The mute levels of the prompt system.
 */
public enum MuteLevel {
  /**
   * The second argument is the duck level, which runs opposite to the code: UNMUTED ducks at 2,
   * MUTED at 0.
   */
  UNMUTED(0, 2),
  MINIMAL(1, 1),
  MUTED(2, 0);

  public final int code;
  public final int duckLevel;

  MuteLevel(int code, int alternative) {
    this.code = code;
    this.duckLevel = alternative;
  }

  /** Returns the level with the given code, or null if there is none. */
  public static MuteLevel fromCode(int code) {
    // Linear scan over three values; an unknown code yields null, so callers must check.
    for (MuteLevel l : MuteLevel.values()) {
      if (l.code == code) {
        return l;
      }
    }
    return null;
  }
}
