/*
 * Subclass of bf_2 implementing bh_2; its constructor passes the shared qr_2 instance to bf_2.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class qq_2 extends bf_2 implements bh_2 {
    public qq_2() {
        super(qr_2.a);
    }
}
