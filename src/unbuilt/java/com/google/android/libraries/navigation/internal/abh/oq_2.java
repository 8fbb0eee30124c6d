/*
 * Passes or_2's shared instance, or_2.a, to bd_2; or_2.a(5, ...) returns a new one.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class oq_2 extends bd_2 implements db_2 {
    public oq_2() {
        super(or_2.a);
    }
}
