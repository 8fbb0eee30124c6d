/*
 * Passes the shared sp_2.a to bd_2 each time one is built; sp_2 returns these from case 4.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class so_2 extends bd_2 implements db_2 {
    public so_2() {
        super(sp_2.a);
    }
}
