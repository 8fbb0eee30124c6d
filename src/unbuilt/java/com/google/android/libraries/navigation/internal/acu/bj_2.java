/*
 * Adds no members: its constructor passes bl_2.a, the instance created in bl_2's static block, to
 * the bd_2 superclass.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class bj_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
   public bj_2() {
      super(bl_2.a);
   }
}
