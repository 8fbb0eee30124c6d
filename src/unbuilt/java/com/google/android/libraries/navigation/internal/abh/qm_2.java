/*
 * Subclass of bd_2 whose constructor passes the shared qn_2 instance up to bd_2.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class qm_2 extends bd_2 implements db_2 {
    public qm_2() {
        super(qn_2.a);
    }
}
