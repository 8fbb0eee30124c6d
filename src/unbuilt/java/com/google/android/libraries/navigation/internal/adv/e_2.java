/*
 * Passes f_2.DEFAULT_INSTANCE to the bd_2 constructor; f_2.a returns a new e_2 for operation code
 * 5.
 */
package com.google.android.libraries.navigation.internal.adv;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class e_2 extends bd_2 implements db_2 {
    public e_2() {
        super(f_2.DEFAULT_INSTANCE);
    }
}
