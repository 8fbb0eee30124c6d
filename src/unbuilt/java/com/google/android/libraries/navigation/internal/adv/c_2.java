/*
 * Passes d_2.DEFAULT_INSTANCE to the bd_2 constructor; d_2.a returns a new c_2 for operation code
 * 5.
 */
package com.google.android.libraries.navigation.internal.adv;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class c_2 extends bd_2 implements db_2 {
    public c_2() {
        super(d_2.DEFAULT_INSTANCE);
    }
}
