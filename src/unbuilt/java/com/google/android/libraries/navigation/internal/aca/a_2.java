/*
 * Created by b_2's dispatch for operation 5; passes b_2's shared default instance to bd_2.
 */
package com.google.android.libraries.navigation.internal.aca;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class a_2 extends bd_2 implements db_2 {
    public a_2() {
        super(b_2.a);
    }
}
