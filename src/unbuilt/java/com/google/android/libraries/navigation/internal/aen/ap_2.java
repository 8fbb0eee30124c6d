/*
 * Passes aq_2's default instance to the superclass constructor; aq_2 returns a new one for code 5.
 */
package com.google.android.libraries.navigation.internal.aen;

public final class ap_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ap_2() {
        super(aq_2.a);
    }
}
