/*
 * Implements np.c_2: a builds a ws.b_2 trace from the fixed text
 * GlobalStyleTables.processLegendResource joined with bi_2.m().
 */
package com.google.android.libraries.navigation.internal.qi;

public final class am_2 implements com.google.android.libraries.navigation.internal.np.c_2 {
   public final bz_2 a;

   public am_2(bz_2 request) {
      this.a = request;
   }

   @Override
   public final com.google.android.libraries.navigation.internal.ws.b_2 a() {
      return com.google.android.libraries.navigation.internal.ws.b_2.a(com.google.android.libraries.navigation.internal.ws.b_2.d("GlobalStyleTables.processLegendResource "),
            bi_2.m());
   }
}
