/*
 * Returns -1 when aq_2.b(context) is false or l() is true, otherwise -2. It yields -2 in exactly
 * the cases where ContextAwareFlagProvider yields true.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.um.c$b;

public final class ContextAwareVisibilityProvider implements com.google.android.libraries.navigation.internal.mp.by {

    @Override
    public final Object a(cs_2 evalContext, Context context) {
        c$b details = (c$b) evalContext;
        boolean isTablet = com.google.android.libraries.navigation.internal.mp.aq_2.b(context);
        return (!isTablet || details.l().booleanValue() == true) ? -1 : -2;
    }
}
