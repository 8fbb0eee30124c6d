package com.google.android.libraries.navigation.internal.announcement;

/** Identifiers of sounds that can be played as part of a voice instruction. */
public enum SoundCue {

  /** No sound cue. */
  DEFAULT_NONE,

  /** The "pah-dee" sound. */
  PAH_DEE,

  /** The "pah-dum" sound. */
  PAH_DUM,

  /** The "dring-dring" sound. */
  DRING_DRING,

  /** The "tah-lah-lah" sound. */
  TAH_LAH_LAH,

  /** The "ding-dee" sound. */
  DING_DEE
}
