/*
 * Stores two Spanned texts for c_2: a and c read and replace the detail, b and d read and replace
 * the summary.
 */
package com.google.android.libraries.navigation.internal.ve;

import android.content.Context;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.guidance2.cy_2;
import com.google.android.libraries.navigation.internal.vd.c$a;
import com.google.android.libraries.navigation.internal.vd.c_2;

public class SpannedPair implements c_2 {
    /**
     * Both texts start as the constructor's arguments and change only through c and d.
     */
    private Spanned detail;
    private Spanned summary;

    // Only the two texts are kept; the remaining arguments are not used.
    public SpannedPair(int value, Context context, boolean first, boolean second, boolean third, String text,
            Spanned summary, Spanned detail, c$a kind, cy_2 options) {
        this.summary = summary;
        this.detail = detail;
    }

    /**
     * The constructor takes summary before detail, but a returns the detail.
     */
    @Override
    public Spanned a() {
        return this.detail;
    }

    @Override
    public Spanned b() {
        return this.summary;
    }

    @Override
    public void c(Spanned spanned) {
        this.detail = spanned;
    }

    @Override
    public void d(Spanned spanned) {
        this.summary = spanned;
    }
}
