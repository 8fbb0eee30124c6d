/*
 * Declares hk_2, whose single constructor passes hl_2.a, the shared instance, up to the bd_2
 * constructor.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class hk_2 extends bd_2 implements db_2 {
    public hk_2() {
        super(hl_2.a);
    }
}
