/*
 * Companion of kd_2, built by its code 5 from kd_2.a.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class kc_2 extends com.google.android.libraries.navigation.internal.ado.bf_2 implements com.google.android.libraries.navigation.internal.ado.bh_2 {
    public kc_2() {
        super(kd_2.a);
    }
}
