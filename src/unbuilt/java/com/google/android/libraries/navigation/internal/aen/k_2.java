/*
 * Class that n_2 returns for ordinal 4; its constructor hands n_2's shared default instance a to
 * bd_2.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class k_2 extends bd_2 implements db_2 {
    public k_2() {
        super(n_2.a);
    }
}
