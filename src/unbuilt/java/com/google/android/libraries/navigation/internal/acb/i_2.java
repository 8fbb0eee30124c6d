/*
 * Created by j_2's dispatcher; hands j_2's shared default instance to the bd_2 constructor.
 */
package com.google.android.libraries.navigation.internal.acb;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class i_2 extends bd_2 implements db_2 {
    public i_2() {
        super(j_2.a);
    }
}
