/*
 * Subclasses bd_2, passing bt_2's shared instance bt_2.a up to the bd_2 constructor.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class bs_2 extends bd_2 implements db_2 {
   public bs_2() {
      super(bt_2.a);
   }
}
