/*
 * Mutable record grouping route info, an array of b_2 entries, a ki_2 route, an int starting at -1
 * and a long starting at Long.MAX_VALUE.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.guidance2.ki_2;
import com.google.android.libraries.navigation.internal.route.be_2;

public final class l_2 {
    public be_2 a;
    public com.google.android.libraries.navigation.internal.ro.b_2[] b;
    public ki_2 e;
    public int c = -1;
    public long d = Long.MAX_VALUE;
}
