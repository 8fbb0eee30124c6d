/*
 * Made by cr_2 on op code 5; it extends bf_2 and passes cr_2.a to that constructor.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class cq_2 extends bf_2 implements bh_2 {
    public cq_2() {
        super(cr_2.a);
    }
}
