/*
 * A function whose a method casts its argument to the common-parameters type and returns that same
 * object.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.yg.aa_2;

public final class j_2 implements aa_2 {
    @Override
    public final Object a(Object obj) {
        return (com.google.android.libraries.navigation.internal.jz.ab_2) obj;
    }
}
