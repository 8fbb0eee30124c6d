package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

/** Generated message builder from the protocol buffer */
public final class ae
        extends bd_2
        implements db_2 {
    public ae() {
        super(ak_2.a);
    }
}
