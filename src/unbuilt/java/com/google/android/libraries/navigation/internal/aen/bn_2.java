/*
 * Passes bo_2's default instance to the superclass constructor; bo_2 returns a new one for code 5.
 */
package com.google.android.libraries.navigation.internal.aen;

public final class bn_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public bn_2() {
        super(bo_2.a);
    }
}
