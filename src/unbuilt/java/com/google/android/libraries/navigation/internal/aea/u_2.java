/*
 * Created by v_2's dispatcher for code 5, seeding the bf_2 base with v_2's default instance.
 */
package com.google.android.libraries.navigation.internal.aea;

public final class u_2 extends com.google.android.libraries.navigation.internal.ado.bf_2
        implements com.google.android.libraries.navigation.internal.ado.bh_2 {

    public u_2() {
        super(v_2.a);
    }
}
