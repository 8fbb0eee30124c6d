/*
 * Context-aware binding that yields true when ax_2.c evaluates to true for the node, and otherwise
 * falls back to aj.e_2.d on the Android context.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class af_2 implements by {
    @Override
    public final Object a(cs_2 evalContext, Context context) {
        com.google.android.libraries.navigation.internal.vc.b_2 node = (com.google.android.libraries.navigation.internal.vc.b_2) evalContext;
        // The || short-circuits, so d(context) runs only when ax_2.c gives false; a null from
        // ax_2.c would throw when unboxed.
        return (Boolean) ax_2.c.a(node) || com.google.android.libraries.navigation.internal.aj.e_2.d(context);
    }
}
