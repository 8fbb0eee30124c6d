/*
 * Subclasses bd_2 and passes cb_2's shared instance, cb_2.a, to the bd_2 constructor.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class ca_2 extends bd_2 implements db_2 {
   public ca_2() {
      super(cb_2.a);
   }
}
