package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

/** Generated message builder from the protocol buffer */
public final class af_2
        extends bd_2
        implements db_2 {
    public af_2() {
        super(aj_2.a);
    }
}
