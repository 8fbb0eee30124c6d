/*
 * Made by db_2 on op code 5; unqualified db_2 here means this package's class, so the interface is
 * fully qualified.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class da_2 extends bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public da_2() {
        super(db_2.a);
    }
}
