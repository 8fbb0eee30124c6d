/*
 * Created by bh_2's dispatch for methodToInvoke 5, it hands bh_2.a to the bd_2 superclass
 * constructor.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class bg_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
    public bg_2() {
        super(bh_2.a);
    }
}
