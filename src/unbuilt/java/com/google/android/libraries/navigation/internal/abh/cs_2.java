/*
 * Built by ct_2 for op code 5; its constructor passes ct_2's instance a to bd_2.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class cs_2 extends bd_2 implements db_2 {
    public cs_2() {
        super(ct_2.a);
    }
}
