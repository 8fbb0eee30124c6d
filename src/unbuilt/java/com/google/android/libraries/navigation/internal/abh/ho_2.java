/*
 * Declares ho_2, whose only constructor passes hp_2.a, the shared instance, to the bd_2
 * constructor.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class ho_2 extends bd_2 implements db_2 {
    public ho_2() {
        super(hp_2.a);
    }
}
