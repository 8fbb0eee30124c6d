/*
 * Returns d() of the c$b context unchanged; TitleProvider reads c() from the same kind of context
 * in the same way.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;

public final class SubtitleProvider implements dd_2 {

    @Override
    public final Object a(cs_2 evalContext) {
        c$b details = (c$b) evalContext;
        Object subtitle = details.d();
        return subtitle;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
