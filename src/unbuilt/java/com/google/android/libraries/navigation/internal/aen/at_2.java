/*
 * Passes au_2's default instance to the superclass constructor; au_2 returns a new one for code 5.
 */
package com.google.android.libraries.navigation.internal.aen;

public final class at_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public at_2() {
        super(au_2.a);
    }
}
