/*
 * Context-aware binding that computes a pixel height for node.e() list items with per-item
 * padding, returns it when nn.a_2.b accepts the full height including spacing and twice the stored
 * dimension, else -2.
 */
package com.google.android.libraries.navigation.internal.eg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.binding.cs_2;

public final class am_2 implements by {
    /**
     * Dimension resolved against the context and counted twice in the height that is checked.
     */
    public final com.google.android.libraries.navigation.internal.mz.a_2 a;

    public am_2(com.google.android.libraries.navigation.internal.mz.a_2 dimension) {
        a = dimension;
    }

    @Override
    public final Object a(cs_2 evalContext, Context context) {
        com.google.android.libraries.navigation.internal.vc.b_2 node = (com.google.android.libraries.navigation.internal.vc.b_2) evalContext;
        int height = ax$c.d(context) * node.e();
        int padding = ax$c.a.d(context);
        int totalPadding = (padding + padding) * node.e();
        int totalItemSpacing = ax_2.a.d(context) + ax_2.b.d(context);
        int safeArea = a.d(context);
        int listHeight = height + totalPadding;
        // Example: item height 48 with 3 items gives 144, padding 8 gives 16*3=48, so listHeight
        // is 192; spacing 10+6 and dimension 12 make 192+16+24=232 checked; failing yields -2,
        // passing yields 192.
        return !com.google.android.libraries.navigation.internal.nn.a_2.b(context, totalItemSpacing + listHeight + (safeArea + safeArea))
                ? Integer.valueOf(-2) : Integer.valueOf(listHeight);
    }
}
