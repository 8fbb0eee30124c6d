/*
 * Passes aw_2's default instance to the superclass constructor; aw_2 returns a new one for code 5.
 */
package com.google.android.libraries.navigation.internal.aen;

public final class av_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public av_2() {
        super(aw_2.a);
    }
}
