/*
 * Builds on ky_2 through the bf_2 base: its superclass gets ky_2.a, and ky_2's op 4 returns a new
 * kx_2.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class kx_2 extends com.google.android.libraries.navigation.internal.ado.bf_2 implements com.google.android.libraries.navigation.internal.ado.bh_2 {
    public kx_2() {
        super(ky_2.a);
    }
}
