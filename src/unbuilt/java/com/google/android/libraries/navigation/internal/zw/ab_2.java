/*
 * Maps raw numbers onto the constants a and b and lists those constants.
 */
package com.google.android.libraries.navigation.internal.zw;

public final class ab_2 {
   public static final int a = 1;
   public static final int b = 2;
   private static final int[] c = new int[]{1, 2};

   /**
    * 0 becomes 1 (a), 1 becomes 2 (b), and every other input, negatives included, becomes 0, which
    * aa_2 rejects.
    */
   public static int a(int value) {
      if (value != 0) {
         return value != 1 ? 0 : 2;
      } else {
         return 1;
      }
   }

   /**
    * Builds a new array on each call, so a caller changing it affects no other caller.
    */
   public static int[] values$ar$edu$e940015_0() {
      return new int[]{a, b};
   }
}
