/*
 * Passes ay_2's default instance to the superclass constructor; ay_2 returns a new one for code 5.
 */
package com.google.android.libraries.navigation.internal.aen;

public final class ax_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ax_2() {
        super(ay_2.a);
    }
}
