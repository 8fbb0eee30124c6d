/*
 * Passes bi_2's default instance to the superclass constructor; bi_2 returns a new one for code 5.
 */
package com.google.android.libraries.navigation.internal.aen;

public final class bh_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public bh_2() {
        super(bi_2.a);
    }
}
