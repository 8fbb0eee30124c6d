/*
 * The constructor passes hw_2's default instance a up to the bf_2 superclass when each object is
 * created.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

/**
 * A builder for hw_2.
 */
public final class hv_2 extends
        bf_2 implements
        bh_2 {
    public hv_2() {
        super(hw_2.a);
    }
}
