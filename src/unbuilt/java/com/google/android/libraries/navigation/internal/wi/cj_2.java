/*
 * Yields dd_2.c(context) when aq_2.b(context) is true and -1 otherwise; the context must still be
 * a dh_2 for the cast to succeed.
 */
package com.google.android.libraries.navigation.internal.wi;

import android.content.Context;

public final class cj_2 implements com.google.android.libraries.navigation.internal.mp.by {
    @Override
    public final Object a(com.google.android.libraries.navigation.internal.mp.cs_2 evalContext, Context context) {
        dh_2 navigationUiState = (dh_2) evalContext;
        return com.google.android.libraries.navigation.internal.mp.aq_2.b(context) ? dd_2.c(context) : -1;
    }
}
