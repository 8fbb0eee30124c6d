/*
 * Builds on the bf_2 base, passing la_2.a to its superclass.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class kz_2 extends com.google.android.libraries.navigation.internal.ado.bf_2 implements com.google.android.libraries.navigation.internal.ado.bh_2 {
    public kz_2() {
        super(la_2.a);
    }
}
