/*
 * Passes the default j_2.a to the bd_2 constructor; j_2's method a creates one for operation 5.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class i_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
    public i_2() {
        super(j_2.a);
    }
}
