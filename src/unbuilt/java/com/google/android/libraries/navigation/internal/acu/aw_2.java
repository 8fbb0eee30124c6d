/*
 * Typed as bd_2 over az$a and itself, and constructed with az$a.a, the instance created in az$a's
 * static block.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class aw_2 extends com.google.android.libraries.navigation.internal.ado.bd_2<az$a, aw_2> implements db_2 {
   public aw_2() {
      super(az$a.a);
   }
}
