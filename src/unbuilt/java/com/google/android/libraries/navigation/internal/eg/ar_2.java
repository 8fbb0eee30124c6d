/*
 * Binding that calls ab() only when the node's Y() is non-null, always calls ac() afterwards, and
 * yields Boolean.TRUE; b() reports false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class ar_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        com.google.android.libraries.navigation.internal.vc.b_2 node = (com.google.android.libraries.navigation.internal.vc.b_2) evalContext;
        com.google.android.libraries.navigation.internal.mz.a_2 unused = ax_2.a;
        // Same guarded order as ak_2, which differs only in returning FALSE; a null Y() skips ab()
        // but ac() still runs.
        if (node.Y() != null) {
            node.ab();
        }
        node.ac();
        return Boolean.TRUE;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
