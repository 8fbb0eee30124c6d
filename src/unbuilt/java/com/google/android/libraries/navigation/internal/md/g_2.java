/*
 * Pairs a status with an x_2 value as a y_2 implementation, and exposes the x_2 through the public
 * field a.
 */
package com.google.android.libraries.navigation.internal.md;

import com.google.android.libraries.navigation.internal.la.ac_2;
import com.google.android.libraries.navigation.internal.la.y_2;
import com.google.android.libraries.navigation.internal.usagereportingdata.x_2;

public final class g_2 implements y_2 {
   public final x_2 a;
   private final ac_2 b;

   public g_2(ac_2 status, x_2 options) {
      this.b = status;
      this.a = options;
   }

   public final ac_2 a() {
      throw null;
   }

   public final String toString() {
      // The text shows whether x_2.a equals 1, so a value of 1 prints OptInOptionsResultImpl[true]
      // and any other value prints false.
      return String.format("OptInOptionsResultImpl[%s]", this.a.a == 1);
   }
}
