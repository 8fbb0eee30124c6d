/*
 * Reads one bl$a setting from a settings4.f_2 store and converts it into a bh_2 through ax_2.g.
 * The store is given once at construction and queried again on every call to a().
 */
package com.google.android.libraries.navigation.internal.vv;

import com.google.android.libraries.navigation.internal.acu.bl$a;
import com.google.android.libraries.navigation.internal.settings4.aa_2;
import com.google.android.libraries.navigation.internal.settings4.f_2;
import com.google.android.libraries.navigation.internal.zk.ax_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

public final class a_2 {

                private final f_2 a_5;

        public a_2(f_2 store) 
        {
                this.a_5 = store;
        }

        public final bh_2 a() 
        {
                        bl$a default$ = 
      bl$a.REGIONAL;
      // Looks up key aa_2.x as a bl$a, passing bl$a.REGIONAL as the default argument; the cast
      // applies to the store's return value.
      bl$a regional=       (bl$a)this.a_5.g(aa_2.x, bl$a.class, default$);
      return ax_2.g(regional);
        }
}
