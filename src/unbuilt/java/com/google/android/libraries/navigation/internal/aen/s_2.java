/*
 * Class that v_2 returns for ordinal 4; its constructor passes v_2's shared default instance a to
 * bd_2.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class s_2 extends bd_2 implements db_2 {
    public s_2() {
        super(v_2.a);
    }
}
