/*
 * Stateless singleton bq_2 check: a(number) is true only when RouteMode.fromNumber finds a mode,
 * so 0 and 1 pass and every other int fails.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class EnumVerifier implements bq_2 {
   static final bq_2 INSTANCE;

   private EnumVerifier() {
   }

   @Override
   public final boolean a(int number) {
      return RouteMode.fromNumber(number) != 0;
   }

   static {
      INSTANCE = new EnumVerifier();
   }
}
