/*
 * Orders p_2 pin states ascending by the integer from b(). Integer.compare avoids the overflow
 * that subtracting the two values could cause.
 */
package com.google.android.libraries.navigation.internal.s;

import com.google.android.libraries.navigation.internal.mapui.p_2;

import java.util.Comparator;

final class d_2 implements Comparator {
    public d_2() {}

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        p_2 pinState = (p_2) obj;
        p_2 pinState2 = (p_2) obj2;
        return Integer.compare(pinState.b(), pinState2.b());
    }
}
