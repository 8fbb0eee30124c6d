/*
 * Builds on km_2: its superclass gets km_2.a, and km_2's op 4 returns a new kj_2.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class kj_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public kj_2() {
        super(km_2.a);
    }
}
