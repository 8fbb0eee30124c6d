/*
 * Implements be_2: a received message goes to the bi_2's f method with the stored bz_2 request,
 * the callback and null.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class al_2 implements be_2 {
   public final bi_2 a;
   public final bz_2 b;
   public final bl_2 c;

   public al_2(bi_2 styleTables, bz_2 request, bl_2 callback) {
      this.a = styleTables;
      this.b = request;
      this.c = callback;
   }

   @Override
   public final void a(String message) {
      this.a.f(b, c, null, message);
   }
}
