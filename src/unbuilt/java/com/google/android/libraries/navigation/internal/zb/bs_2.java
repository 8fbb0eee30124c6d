package com.google.android.libraries.navigation.internal.zb;

public final class bs_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public bs_2() {
        super(bt_2.a);
    }
}
