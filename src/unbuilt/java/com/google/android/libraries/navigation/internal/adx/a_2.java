/*
 * Passes this package's b_2.DEFAULT_INSTANCE to the bd_2 constructor; b_2.a returns a new a_2 for
 * code 5.
 */
package com.google.android.libraries.navigation.internal.adx;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class a_2 extends bd_2 implements db_2 {
    public a_2() {
        super(b_2.DEFAULT_INSTANCE);
    }
}
