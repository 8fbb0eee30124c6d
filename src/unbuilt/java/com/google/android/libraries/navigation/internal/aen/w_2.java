/*
 * Class that x_2 returns for ordinal 4; its constructor passes x_2's shared default instance a to
 * bd_2.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class w_2 extends bd_2 implements db_2 {
    public w_2() {
        super(x_2.a);
    }
}
