/*
 * Builds on ks_2: its superclass gets ks_2.a, and ks_2's op 4 returns a new kr_2.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class kr_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public kr_2() {
        super(ks_2.a);
    }
}
