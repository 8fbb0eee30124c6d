/*
 * Defines the two priority level constants; values() returns a copy, so callers cannot change the
 * shared array.
 */
package com.google.android.libraries.navigation.internal.label2;

/** Int-enum of priority levels. */
final class PriorityLevels {
  public static final int LEVEL_HIGH = 6;
  public static final int LEVEL_LOW = 5;
  private static final /* synthetic */ int[] LEVELS = new int[]{LEVEL_HIGH, LEVEL_LOW};

  public static int[] values() {
    return LEVELS.clone();
  }
}
