/*
 * Supplies the object di_2.a(5, ...) returns, built around di_2's shared default instance a.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class dh_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public dh_2() {
        super(di_2.a);
    }
}
