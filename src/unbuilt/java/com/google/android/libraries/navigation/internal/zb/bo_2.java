package com.google.android.libraries.navigation.internal.zb;

public final class bo_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public bo_2() {
        super(bp_2.a);
    }
}
