/*
 * Subtracts one to turn a one-based index into zero-based: 1 gives 0.
 */
package com.google.android.libraries.navigation.internal.ki;

public final class IndexUtils {
  public static int toZeroBased(int oneBasedIndex) {
    return oneBasedIndex - 1;
  }
}
