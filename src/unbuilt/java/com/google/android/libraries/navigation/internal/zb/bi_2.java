package com.google.android.libraries.navigation.internal.zb;

public final class bi_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public bi_2() {
        super(bj_2.a);
    }
}
