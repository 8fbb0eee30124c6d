/*
 * Passes the static field a of e_2 to the superclass constructor whenever one is created.
 */
package com.google.android.libraries.navigation.internal.aen;

public final class b_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public b_2() {
        super(e_2.a);
    }
}
