/*
 * Formats a string resource for one step. The context is cast to ud.a_2, and its B() value is
 * stored as the single format argument inside the as_2.q call, so formatArgs[0] is set before
 * as_2.q runs. getString then fills resource ed.h_2.af with that argument from the given Context's
 * Resources.
 */
package com.google.android.libraries.navigation.internal.ur;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class q_2 implements by {
    @Override
    public final Object a(cs_2 eventContext, Context context) {
        Object[] formatArgs = new Object[1];
        com.google.android.libraries.navigation.internal.ud.a_2 step = (com.google.android.libraries.navigation.internal.ud.a_2) eventContext;
        int stepFlags = z_2.a;
        Resources resources = context.getResources();
        int stringId = com.google.android.libraries.navigation.internal.ed.h_2.af;
        as_2.q(formatArgs[0] = step.B());
        return resources.getString(stringId, formatArgs);
    }
}
