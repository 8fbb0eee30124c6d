/*
 * Listener bound to one ab_2 prompt. On each update, j computes H minus the clamped position. Only
 * when that result differs from the prompt's x does j store it, rebuild the prompt's lines through
 * Z and Q, and then call the prompt's Y.
 */
package com.google.android.libraries.navigation.internal.ul;

import com.google.android.libraries.navigation.internal.rk.o_2;
import com.google.android.libraries.navigation.internal.ro.b_2;
import com.google.android.libraries.navigation.internal.sy.m_2;

final class aa_2 implements o_2
{
    final ab_2 a;
    
    public aa_2(final ab_2 prompt) {
        this.a = prompt;
    }
    
    @Override
    public final void j(final m_2 update, final com.google.android.libraries.navigation.internal.dg.o_2 source) {
        final b_2 progress = update.c();
        final int total = progress.b.H;
        final int h = progress.h;
        // An unknown or out-of-range position counts as nothing traveled.
        int clamped;
        if (h == -1 || h > total) {
            clamped = 0;
        }
        else {
            clamped = h;
        }
        final ab_2 prompt = this.a;
        // Example for H 1000: h 300 gives 700, while h -1 or h 1200 gives 1000.
        final int remaining = total - clamped;
        if (prompt.x != remaining) {
            prompt.x = remaining;
            prompt.Q(prompt.Z(remaining));
            this.a.Y();
        }
    }
}
