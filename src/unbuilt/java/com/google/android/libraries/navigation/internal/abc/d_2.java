/*
 * Subclasses bd_2 around e_2.a, the shared e_2 instance; e_2 answers request 5 with a new one.
 */
package com.google.android.libraries.navigation.internal.abc;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class d_2 extends bd_2 implements db_2 {
    public d_2() {
        super(e_2.a);
    }
}
