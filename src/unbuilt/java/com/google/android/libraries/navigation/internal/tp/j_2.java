/*
 * Immutable value holding top, start, bottom and end padding, built by i_2, with value-based
 * equality, hashing and a readable string form.
 */
package com.google.android.libraries.navigation.internal.tp;

final class j_2 extends t_2 {
   private final int a;
   private final int b;
   private final int c;
   private final int d;

   public j_2(int top, int start, int bottom, int end) {
      this.a = top;
      this.b = start;
      this.c = bottom;
      this.d = end;
   }

   @Override
   public final int d() {
      return this.a;
   }

   @Override
   public final int c() {
      return this.b;
   }

   @Override
   public final int a() {
      return this.c;
   }

   @Override
   public final int b() {
      return this.d;
   }

   @Override
   public final String toString() {
      int top = this.a;
      int start = this.b;
      int bottom = this.c;
      int end = this.d;
      // 136 is only the starting capacity; the builder grows if the four numbers need more room.
      StringBuilder text = new StringBuilder(136);
      text.append("TurnCardViewPadding{top=");
      text.append(top);
      text.append(", start=");
      text.append(start);
      text.append(", bottom=");
      text.append(bottom);
      text.append(", end=");
      text.append(end);
      text.append("}");
      return text.toString();
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result = false;
         // Any t_2 can match, not just j_2, so equality goes through its accessors: d() is top,
         // c() is start, a() is bottom and b() is end.
         if (other instanceof t_2) {
            t_2 padding = (t_2)other;
            if (this.a == padding.d() && this.b == padding.c() && this.c == padding.a() && this.d == padding.b()) {
               result = true;
            }
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the order top, start, bottom, end with multiply and xor, letting int
      // overflow wrap. Equal field values always give equal hashes, as equals requires.
      return (((this.a ^ 1000003) * 1000003 ^ this.b) * 1000003 ^ this.c) * 1000003 ^ this.d;
   }
}
