/*
 * Subclass of bd_2 seeded with ae.a; ae returns a new ad_2 from case 4.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ad_2 extends bd_2 implements db_2 {
   public ad_2() {
      super(ae.a);
   }
}
