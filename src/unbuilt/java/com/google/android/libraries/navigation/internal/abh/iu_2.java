/*
 * Builder for iv_2: its constructor passes iv_2's shared default instance a to the bf_2 base.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class iu_2 extends bf_2 implements bh_2 {
    public iu_2() {
        super(iv_2.a);
    }
}
