package com.google.android.libraries.navigation.internal.zb;

public final class bq_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    public bq_2() {
        super(br.a);
    }
}
