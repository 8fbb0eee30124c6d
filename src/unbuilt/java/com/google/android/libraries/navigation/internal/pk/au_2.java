/*
 * Nine placements relative to a centre: on it, four sides, and four corners.
 */
package com.google.android.libraries.navigation.internal.pk;

public enum au_2 {
  AT_CENTER,
  ABOVE_CENTER,
  RIGHT_OF_CENTER,
  BELOW_CENTER,
  LEFT_OF_CENTER,
  BOTTOM_RIGHT,
  BOTTOM_LEFT,
  TOP_RIGHT,
  TOP_LEFT;

  private au_2() {}
}
