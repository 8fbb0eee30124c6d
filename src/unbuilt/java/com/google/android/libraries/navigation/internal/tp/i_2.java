/*
 * Collects four padding ints through setters and records each one as a bit in e. a() builds an
 * immutable j_2 only once all four have been set. The setters can be called in any order and more
 * than once; the last value wins.
 */
package com.google.android.libraries.navigation.internal.tp;

public final class i_2 extends s_2 {
   private int a;
   private int b;
   private int c;
   private int d;
   // Bits 1, 2, 4 and 8 record whether top, start, bottom and end were set.
   private byte e;

   public i_2() {
   }

   @Override
   public final void e(int top) {
      this.a = top;
      this.e = (byte)(this.e | 1);
   }

   @Override
   public final void d(int start) {
      this.b = start;
      this.e = (byte)(this.e | 2);
   }

   @Override
   public final void b(int bottom) {
      this.c = bottom;
      this.e = (byte)(this.e | 4);
   }

   @Override
   public final void c(int end) {
      this.d = end;
      this.e = (byte)(this.e | 8);
   }

   @Override
   public final t_2 a() {
      // 15 means all four bits are on, and any missing bit makes a() throw instead of building.
      // For example, with only top and end set, e is 9 and the message reads " start bottom".
      if (this.e != 15) {
         StringBuilder missing = new StringBuilder();
         if ((this.e & 1) == 0) {
            missing.append(" top");
         }

         if ((this.e & 2) == 0) {
            missing.append(" start");
         }

         if ((this.e & 4) == 0) {
            missing.append(" bottom");
         }

         if ((this.e & 8) == 0) {
            missing.append(" end");
         }

         throw new IllegalStateException("Missing required properties:" + missing);
      } else {
         return new j_2(this.a, this.b, this.c, this.d);
      }
   }
}
