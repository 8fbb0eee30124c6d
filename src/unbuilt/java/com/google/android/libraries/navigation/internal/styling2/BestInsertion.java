package com.google.android.libraries.navigation.internal.styling2;

/** Holds a fixed-size int array and a minimum value starting at {@link Integer#MAX_VALUE}. */
final class BestInsertion {
  int minIndex;
  final int[] values;

  public BestInsertion(int length) {
    // Starts at the largest int, so any first compared value is smaller.
    this.minIndex = Integer.MAX_VALUE;
    this.values = new int[length];
  }
}
