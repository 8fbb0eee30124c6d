/*
 * Gives each constant a fixed int e, returned by a() and, as text, by toString(). b reverses that
 * mapping and returns null for any other number.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bo_2;

public enum bl$a implements bo_2 {
   KILOMETERS(0),
   MILES(1),
   /**
    * Declared before REGIONAL, so ordinal() differs from e here: MILES_YARDS has ordinal 2 but e
    * 3.
    */
   MILES_YARDS(3),
   REGIONAL(2);

   public final int e;

   private bl$a(int value) {
      this.e = value;
   }

   public static bl$a b(int number) {
      if (number != 0) {
         if (number != 1) {
            if (number != 2) {
               return number != 3 ? null : MILES_YARDS;
            }

            return REGIONAL;
         }

         return MILES;
      }

      return KILOMETERS;
   }

   @Override
   public final int a() {
      return this.e;
   }

   @Override
   public final String toString() {
      return Integer.toString(this.e);
   }
}
