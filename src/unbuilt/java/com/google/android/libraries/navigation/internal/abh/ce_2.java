/*
 * Subclasses bd_2 and passes cf_2's shared instance, cf_2.a, to the bd_2 constructor.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class ce_2 extends bd_2 implements db_2 {
   public ce_2() {
      super(cf_2.a);
   }
}
