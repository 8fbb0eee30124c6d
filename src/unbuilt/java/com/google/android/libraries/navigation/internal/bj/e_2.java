/*
 * Turns the ut.a_2 model's a() value into a one-letter string that f_2 attaches to its first
 * TextView.
 */
package com.google.android.libraries.navigation.internal.bj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.by;
import com.google.android.libraries.navigation.internal.binding.cs_2;

final class e_2 implements by {
    public e_2() {
    }

    /**
     * 65 is 'A', so an a() of 2 gives 67, which is "C"; an a() of 40 is clamped to 25, which gives
     * 90, or "Z".
     */
    @Override // com.google.android.libraries.navigation.internal.mp.by
    public final Object a(cs_2 evalContext, Context context) {
        // Position as a capital letter, capped at 'Z'.
        return Character.toString((char) (Math.min(((com.google.android.libraries.navigation.internal.ut.a_2) evalContext).a(), 25) + 65));
    }
}
