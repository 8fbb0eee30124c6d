/*
 * Implements bf_2: received bytes go to the bi_2's i method together with the stored bz_2 request
 * and the callback.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class ah_2 implements bf_2 {
   public final bi_2 a;
   public final bz_2 b;
   public final bl_2 c;

   public ah_2(bi_2 styleTables, bz_2 request, bl_2 callback) {
      this.a = styleTables;
      this.b = request;
      this.c = callback;
   }

   @Override
   public final void a(byte[] data) {
      this.a.i(b, data, c);
   }
}
