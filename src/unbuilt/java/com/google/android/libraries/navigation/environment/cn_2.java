/*
 * Overrides b. Index 0 or a false flag defers to the superclass; b(2, true) returns qf.c_2.u
 * instead.
 */
package com.google.android.libraries.navigation.environment;

public final class cn_2 extends com.google.android.libraries.navigation.internal.nt.i_2 {
   @Override
   public final int b(int index, boolean flag) {
      return index == 0 || !flag ? super.b(index, flag) : com.google.android.libraries.navigation.internal.qf.c_2.u;
   }
}
