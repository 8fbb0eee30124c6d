package com.google.android.libraries.navigation.internal.zb;

public final class bw_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public bw_2() {
        super(bx_2.a);
    }
}
