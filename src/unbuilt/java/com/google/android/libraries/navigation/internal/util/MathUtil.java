/*
 * Stateless numeric helpers. The three angle methods return 0 for infinite or NaN input, and the
 * other methods assume positive or in-range arguments as noted on each.
 */
package com.google.android.libraries.navigation.internal.util;

import numeric.Clamp;

public final class MathUtil {
   /**
    * Equals 1 / ln 2, so log2 multiplies ln(value) by it; value 8 gives about 2.079 × 1.4427 = 3.
    */
   private static final float INV_LOG2 = (float)(1.0D / Math.log(2.0D));

   public static float interpolate(float from, float to, float min, float max, float value) {
      // value is clamped to [min, max] first, so the result stays between from and to; from 0, to
      // 10, min 2, max 4, value 3 gives 5. Equal min and max divide zero by zero and yield NaN.
      return from + (to - from) * ((Clamp.clamp(value, min, max) - min) / (max - min));
   }

   public static float log2(float value) {
      return (float)Math.log((double)value) * INV_LOG2;
   }

   public static float wrapAngle360(float angle) {
      if (!Float.isInfinite(angle) && !Float.isNaN(angle)) {
         // Shifts by 360 at most once, so input must lie in [-360, 720) to land in [0, 360); 370
         // gives 10.
         if (angle >= 360.0F) {
            angle += -360.0F;
         } else if (angle < 0.0F) {
            angle += 360.0F;
         }

         return angle;
      }

      return 0.0F;
   }

   public static float normalizeAngle360(float angle) {
      float result;
      if (!Float.isInfinite(angle) && !Float.isNaN(angle)) {
         // Loops instead of shifting once, so any finite angle lands in [0, 360); -730 becomes
         // 350.
         while(angle < 0.0F) {
            angle += 360.0F;
         }

         while(true) {
            result = angle;
            if (angle < 360.0F) {
               break;
            }

            angle += -360.0F;
         }
      } else {
         result = 0.0F;
      }

      return result;
   }

   public static float wrapAngle180(float angle) {
      if (!Float.isInfinite(angle) && !Float.isNaN(angle)) {
         // Shifts by 360 at most once, which lands in [-180, 180) for input in [-540, 540); 190
         // gives -170.
         if (angle >= 180.0F) {
            angle += -360.0F;
         } else if (angle < -180.0F) {
            angle += 360.0F;
         }

         return angle;
      }

      return 0.0F;
   }

   public static int roundUpToPowerOfTwo(int target, int value) {
      // Doubles value until it reaches target; target 100 with value 1 gives 128. value must be
      // positive, or the loop never ends.
      while(value < target) {
         value += value;
      }

      return value;
   }

   public static int gcd(int a, int b) {
      if (a <= 0 || b <= 0) {
         throw new IllegalArgumentException("Greatest common divisor should be computed on numbers greater than zero.");
      } else {
         // Euclid's algorithm: gcd(12, 18) steps through (18, 12), (12, 6), (6, 0) and returns 6.
         while(true) {
            int previous = a;
            a = b;
            if (a == 0) {
               return previous;
            }

            b = previous % a;
         }
      }
   }

   public static int packBytes(int byte0, int byte1, int byte2, int byte3) {
      byte0 &= 255;
      byte1 &= 255;
      byte2 &= 255;
      byte3 &= 255;
      // byte0 becomes the lowest byte; (0x01, 0x02, 0x03, 0x04) gives 0x04030201.
      return byte3 << 24 | byte2 << 16 | byte1 << 8 | byte0;
   }

   public static long toMegabytesCeil(long bytes) {
      // 1048576 is 1024 × 1024 bytes, and any partial megabyte rounds up, so 1048577 gives 2.
      return (long)Math.ceil((double)bytes / 1048576.0D);
   }

   public static boolean isPowerOfTwo(int value) {
      boolean result;
      // Also true for 0, since -1 & 0 is 0, and for Integer.MIN_VALUE, whose decrement wraps to
      // Integer.MAX_VALUE.
      if ((value - 1 & value) == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
