/*
 * Holds an int range whose start may be advanced while end stays fixed.
 */
package com.google.android.libraries.navigation.internal.label2;

final class IndexRange {
   public int start;
   public final int end;

   public IndexRange(int start, int end) {
      this.start = start;
      this.end = end;
   }
}
