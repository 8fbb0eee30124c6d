/*
 * Forwards h_2.a to the bd_2 superclass; h_2 returns a new instance for methodToInvoke 5.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class g_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
    public g_2() {
        super(h_2.a);
    }
}
