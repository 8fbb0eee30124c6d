/*
 * Implements be_2: a received message goes to the bi_2's d method with the stored by request, the
 * callback and null.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class ae implements be_2 {
   public final bi_2 a;
   public final by b;
   public final bl_2 c;

   public ae(bi_2 styleTables, by request, bl_2 callback) {
      this.a = styleTables;
      this.b = request;
      this.c = callback;
   }

   @Override
   public final void a(String message) {
      this.a.d(b, c, null, message);
   }
}
