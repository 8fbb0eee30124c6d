/*
 * Function that returns a bg_2 entry's b field; SharedRouteState indexes route lists by it.
 */
package com.google.android.libraries.navigation.internal.vh;

import com.google.android.libraries.navigation.internal.yg.aa_2;
import com.google.android.libraries.navigation.internal.proto2.bg_2;

public final class ValueExtractor implements aa_2 {
    @Override
    public final Object a(Object obj) {
        return ((bg_2) obj).b;
    }
}
