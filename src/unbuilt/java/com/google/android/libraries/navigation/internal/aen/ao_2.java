/*
 * Passes bd_2's default instance to the superclass constructor; bd_2 returns a new one for code 5.
 */
package com.google.android.libraries.navigation.internal.aen;

public final class ao_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ao_2() {
        super(bd_2.a);
    }
}
