/*
 * Companion of jx_2, returned new by its code 5 and seeded with jx_2.a.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class jw_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public jw_2() {
        super(jx_2.a);
    }
}
