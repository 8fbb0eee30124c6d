/*
 * Companion of kf_2, returned new by its code 5 and seeded with kf_2.a.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class ke_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ke_2() {
        super(kf_2.a);
    }
}
