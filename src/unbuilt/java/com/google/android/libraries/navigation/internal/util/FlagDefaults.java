/*
 * Holds NO_FLAGS, the int value zero, assigned during class initialization.
 */
package com.google.android.libraries.navigation.internal.util;

import java.util.ArrayList;

public final class FlagDefaults {
   public static final int NO_FLAGS;

   static {
      NO_FLAGS = 0;
      new ArrayList<>();
   }
}
