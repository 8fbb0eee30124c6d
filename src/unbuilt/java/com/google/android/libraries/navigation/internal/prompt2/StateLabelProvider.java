/*
 * Delegates straight to CardLayoutFactory.getCardStyle with the c$b context and returns its result
 * without change; b() returns false.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;

public final class StateLabelProvider implements dd_2 {

    @Override
    public final Object a(cs_2 evalContext) {
        c$b details = (c$b) evalContext;
        Object obj = CardLayoutFactory.getCardStyle(details);
        return obj;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
