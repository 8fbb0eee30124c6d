/*
 * Adds no state of its own; its constructor hands bh_2's shared instance a to the ado.bd_2
 * superclass.
 */
package com.google.android.libraries.navigation.internal.zb;

public final class bg_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public bg_2() {
        super(bh_2.a);
    }
}
