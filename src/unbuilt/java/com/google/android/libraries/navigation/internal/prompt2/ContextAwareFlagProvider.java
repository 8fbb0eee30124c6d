/*
 * Combines aq_2.b(context) with l() of the c$b context into a boxed Boolean that is true only when
 * aq_2.b is true and l() is not true.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.um.c$b;

public final class ContextAwareFlagProvider implements com.google.android.libraries.navigation.internal.mp.by {

    @Override
    public final Object a(cs_2 evalContext, Context context) {
        c$b details = (c$b) evalContext;
        boolean isTablet = com.google.android.libraries.navigation.internal.mp.aq_2.b(context);
        // Short-circuiting means l() is read only when isTablet is true.
        return isTablet && details.l().booleanValue() != true;
    }
}
