package com.google.android.libraries.navigation.internal.zb;

public final class bm_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public bm_2() {
        super(bn_2.a);
    }
}
