/*
 * Returns true only when aq_2.b(context) holds and the dh_2 state's o() accepts LOWER_RIGHT.
 * Because && short-circuits, o() is never called when aq_2.b(context) is false.
 */
package com.google.android.libraries.navigation.internal.wi;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing.dp;

public final class cg_2 implements com.google.android.libraries.navigation.internal.mp.by {
    @Override
    public final Object a(com.google.android.libraries.navigation.internal.mp.cs_2 evalContext, Context context) {
        dh_2 navigationUiState = (dh_2) evalContext;
        return com.google.android.libraries.navigation.internal.mp.aq_2.b(context)
                && navigationUiState.o(dp.a.LOWER_RIGHT, com.google.android.libraries.navigation.internal.mp.aq_2.b(context));
    }
}
