/*
 * Subclass of bd_2 whose constructor passes the shared qp_2 instance up to bd_2.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class qo_2 extends bd_2 implements db_2 {
    public qo_2() {
        super(qp_2.a);
    }
}
