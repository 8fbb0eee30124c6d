/*
 * Parses color strings with Color.parseColor, treating null, empty and unparseable input alike:
 * parseColorOr returns the fallback and isValidColor returns false.
 */
package com.google.android.libraries.navigation.internal.util;

import android.graphics.Color;

import com.google.android.libraries.navigation.internal.base.Strings;

public final class ColorParser {
   public static int parseColorOr(String color, int fallback) {
      if (Strings.isNullOrEmpty(color)) {
         return fallback;
      }

      try {
         // For example, "#FF0000" yields 0xFFFF0000, since six-digit colors get full alpha.
         return Color.parseColor(color);
      } catch (IllegalArgumentException e) {
         return fallback;
      }
   }

   public static boolean isValidColor(String color) {
      if (Strings.isNullOrEmpty(color)) {
         return false;
      }

      try {
         Color.parseColor(color);
         return true;
      } catch (IllegalArgumentException e) {
         return false;
      }
   }
}
