/*
 * Adds no members: its constructor passes bi_2.a, the instance created in bi_2's static block, to
 * the bd_2 superclass.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class bh_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
   public bh_2() {
      super(bi_2.a);
   }
}
