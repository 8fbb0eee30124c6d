/*
 * Supplies one fixed status entry: the constructor hands the parent class a single h_2 built from
 * the NAVIGATION_STATUS number paired with the DISABLED mode.
 */
package com.google.android.libraries.navigation.internal.ew;

import com.google.android.libraries.navigation.internal.acx.m_2;
import com.google.android.libraries.navigation.internal.prompt.g_2;
import com.google.android.libraries.navigation.internal.prompt.h_2;
import com.google.android.libraries.navigation.internal.prompt.q_2;
import com.google.android.libraries.navigation.internal.prompt.u_2;

import java.util.Objects;

public final class a_2 extends u_2 {
    public a_2() {
        super(a_2.createStatus());
    }

    // Builds the NAVIGATION_STATUS entry with the DISABLED state.
    private static h_2 createStatus() {
        int statusNumber = m_2.NAVIGATION_STATUS.eL;
        g_2 builder = new g_2();
        builder.a = statusNumber;
        // Sets both presence bits at once (3 is binary 11), which the check below needs before it
        // builds the entry.
        builder.c |= 3;
        q_2 triggerMode = q_2.DISABLED;
        Objects.requireNonNull(triggerMode);
        builder.b = triggerMode;
        if (builder.c == 3) {
            return new h_2(builder.a, triggerMode);
        }
        throw new IllegalStateException();
    }
}
