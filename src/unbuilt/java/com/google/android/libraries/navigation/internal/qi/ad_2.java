/*
 * Implements bf_2: received bytes go to the bi_2's h method together with the stored by request
 * and the callback.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class ad_2 implements bf_2 {
   public final bi_2 a;
   public final by b;
   public final bl_2 c;

   public ad_2(bi_2 styleTables, by request, bl_2 callback) {
      this.a = styleTables;
      this.b = request;
      this.c = callback;
   }

   @Override
   public final void a(byte[] data) {
      this.a.h(b, data, c);
   }
}
