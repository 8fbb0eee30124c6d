/*
 * Subtracts a fixed offset from an Integer input; offset 3 maps 10 to 7.
 */
package com.google.android.libraries.navigation.internal.label2;

public final class OffsetFunction implements com.google.android.libraries.navigation.internal.yg.aa_2 {
   public final int offset;

   public OffsetFunction(int offset) {
      this.offset = offset;
   }

   @Override
   public final Object a(Object value) {
      // A non-Integer input throws ClassCastException and a null input throws NullPointerException
      // on unboxing; the int result is boxed back to Integer.
      int val = ((Integer)value).intValue();
      return val - this.offset;
   }
}
