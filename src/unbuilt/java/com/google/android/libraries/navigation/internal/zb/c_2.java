/*
 * Carries no state of its own; its constructor hands f_2's shared instance a to the ado.bd_2
 * superclass.
 */
package com.google.android.libraries.navigation.internal.zb;

public final class c_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public c_2() {
        super(f_2.a);
    }
}
