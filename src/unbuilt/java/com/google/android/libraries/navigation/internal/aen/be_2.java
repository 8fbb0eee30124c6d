/*
 * Passes the static field a of bx_2 to the superclass constructor whenever one is created.
 */
package com.google.android.libraries.navigation.internal.aen;

public final class be_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public be_2() {
        super(bx_2.a);
    }
}
