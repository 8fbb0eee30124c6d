/*
 * Passes ot_2's shared instance, ot_2.a, to bd_2; ot_2.a(5, ...) returns a new one.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class os_2 extends bd_2 implements db_2 {
    public os_2() {
        super(ot_2.a);
    }
}
