/*
 * Created by n_2's dispatcher for code 5, seeding the bd_2 base with n_2's default instance.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class o_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {

    public o_2() {
        super(p_2.a);
    }
}
