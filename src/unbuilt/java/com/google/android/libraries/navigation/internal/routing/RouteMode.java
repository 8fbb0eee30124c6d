/*
 * Two int-valued modes, FIRST = 1 and SECOND = 2. fromNumber maps 0 and 1 to them and any other
 * input to 0, the no-match value EnumVerifier tests for.
 */
package com.google.android.libraries.navigation.internal.routing;

public final class RouteMode {
   private static final int[] VALUES;
   public static final int FIRST;
   public static final int SECOND;

   public static int fromNumber(int number) {
      switch(number) {
      case 0:
         return FIRST;
      case 1:
         return SECOND;
      default:
         return 0;
      }
   }

   public static int[] values() {
      return new int[]{FIRST, SECOND};
   }

   static {
      FIRST = 1;
      SECOND = 2;
      VALUES = new int[]{FIRST, SECOND};
   }
}
