package com.google.android.libraries.navigation.internal.zb;

public final class bk_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public bk_2() {
        super(bl_2.a);
    }
}
