/*
 * Returns b() of the evaluation context, which is cast first to c$b and then to c$d.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cc_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;
import com.google.android.libraries.navigation.internal.um.c$d;

public final class ButtonStyleProvider implements dd_2 {

    @Override
    public final Object a(cs_2 evalContext) {
        c$b details = (c$b) evalContext;
        cc_2 stateHolder = CardLayoutFactory.cardStyleA;
        // The second cast throws ClassCastException unless the context object is also a c$d, even
        // when the first cast to c$b succeeds.
        Object prompt = ((c$d) details).b();
        return prompt;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
