/*
 * Int codes 1, 4, 5, 6 and 12, with helpers that reject zero, render a code as decimal text and
 * hand out the codes as an array.
 */
package com.google.android.libraries.navigation.internal.image;

public final class ModeConstants {
   public static final int VALUE_1 = 1;
   public static final int VALUE_4 = 4;
   public static final int VALUE_5 = 5;
   public static final int VALUE_6 = 6;
   public static final int VALUE_12 = 12;
   private static final int[] VALUES = new int[]{
           VALUE_1, VALUE_4, VALUE_5, VALUE_6, VALUE_12
   };

   /**
    * Throws NullPointerException only for 0; any other int comes back unchanged, valid code or
    * not, so 7 returns 7.
    */
   public static int checkNonZero(int value) {
      if (value == 0) {
         throw new NullPointerException();
      } else {
         return value;
      }
   }

   public static String toStringOf(int value) {
      return Integer.toString(value);
   }


   public static int[] valuesArray() {
      return new int[]{
              VALUE_1, VALUE_4, VALUE_5, VALUE_6, VALUE_12
      };
   }
}
