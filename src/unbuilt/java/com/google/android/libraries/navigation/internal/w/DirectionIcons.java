/*
 * Maps maneuver names to raw resource ids of icon files, sorted by name. They are raw resources,
 * so they are opened as streams, for example through openRawResource, and are not looked up as
 * drawables.
 */
package com.google.android.libraries.navigation.internal.w;

import com.google.android.libraries.navigation.R;

/**
 * Raw resource ids of direction icons.
 */
public final class DirectionIcons {

  /**
   * Only right-handed turn, merge and arrive icons appear, while roundabouts list both sides, so a
   * left turn has no constant here.
   */
  public static final int ARRIVE_RIGHT = R.raw.ic_arrive_right;
  public static final int DEPART = R.raw.ic_depart;
  public static final int MERGE = R.raw.ic_merge;
  public static final int MERGE_RIGHT = R.raw.ic_merge_right;
  public static final int MERGE_SLIGHT_RIGHT = R.raw.ic_merge_slight_right;
  /**
   * ROUNDABOUT is the plain icon. Each ROUNDABOUT_ variant below is a separate file for one exit
   * direction.
   */
  public static final int ROUNDABOUT = R.raw.ic_roundabout;
  public static final int ROUNDABOUT_EXIT = R.raw.ic_roundabout_exit;
  public static final int ROUNDABOUT_LEFT = R.raw.ic_roundabout_left;
  public static final int ROUNDABOUT_RIGHT = R.raw.ic_roundabout_right;
  public static final int ROUNDABOUT_SHARP_LEFT = R.raw.ic_roundabout_sharp_left;
  public static final int ROUNDABOUT_SHARP_RIGHT = R.raw.ic_roundabout_sharp_right;
  public static final int ROUNDABOUT_SLIGHT_LEFT = R.raw.ic_roundabout_slight_left;
  public static final int ROUNDABOUT_SLIGHT_RIGHT = R.raw.ic_roundabout_slight_right;
  public static final int ROUNDABOUT_STRAIGHT = R.raw.ic_roundabout_straight;
  public static final int ROUNDABOUT_U_TURN = R.raw.ic_roundabout_u_turn;
  public static final int STRAIGHT = R.raw.ic_straight;
  public static final int TURN_RIGHT = R.raw.ic_turn_right;
  public static final int TURN_SHARP_RIGHT = R.raw.ic_turn_sharp_right;
  public static final int TURN_SLIGHT_RIGHT = R.raw.ic_turn_slight_right;
  public static final int U_TURN = R.raw.ic_u_turn;

}
