/*
 * Returns true only when aq_2.b(context) is false and the dh_2 state's o() accepts LOWER_RIGHT.
 * o() is reached only in that case and receives what aq_2.b returns on its second call.
 */
package com.google.android.libraries.navigation.internal.wi;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing.dp;

public final class ch_2 implements com.google.android.libraries.navigation.internal.mp.by {
    @Override
    public final Object a(com.google.android.libraries.navigation.internal.mp.cs_2 evalContext, Context context) {
        dh_2 navigationUiState = (dh_2) evalContext;
        return !com.google.android.libraries.navigation.internal.mp.aq_2.b(context)
                && navigationUiState.o(dp.a.LOWER_RIGHT, com.google.android.libraries.navigation.internal.mp.aq_2.b(context));
    }
}
