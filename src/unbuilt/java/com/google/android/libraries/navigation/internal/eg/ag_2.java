/*
 * Context-aware binding whose evaluation makes sure the static ab.b_2 instance built with TOP
 * exists, then yields 0 regardless of the node's state.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class ag_2 implements by {
    @Override
    public final Object a(cs_2 evalContext, Context context) {
        com.google.android.libraries.navigation.internal.vc.b_2 node = (com.google.android.libraries.navigation.internal.vc.b_2) evalContext;
        // Lazily creates the shared TOP instance.
        if (com.google.android.libraries.navigation.internal.ab.b_2.a == null) {
            // After the first evaluation the field is non-null, so later evaluations reuse this
            // instance instead of building another.
            com.google.android.libraries.navigation.internal.ab.b_2.a = new com.google.android.libraries.navigation.internal.ab.b_2(com.google.android.libraries.navigation.internal.ab.a_2.TOP);
        }
        // Autoboxed to Integer 0.
        return 0;
    }
}
