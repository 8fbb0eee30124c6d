package com.google.android.libraries.navigation.internal.zb;

public final class bu_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public bu_2() {
        super(bv_2.a);
    }
}
