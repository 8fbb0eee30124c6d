/*
 * Adds no state; its constructor passes cb_2's shared instance a up to the ado.bd_2 superclass.
 */
package com.google.android.libraries.navigation.internal.zb;

public final class by extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public by() {
        super(cb_2.a);
    }
}
