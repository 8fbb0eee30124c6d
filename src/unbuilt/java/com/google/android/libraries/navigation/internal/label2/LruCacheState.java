/*
 * Groups a jn_2 built with 1000 and four int counters that start at zero, with no methods.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.afm.jn_2;

public final class LruCacheState {

    public final jn_2 cache = new jn_2(1000);
    public int firstCount = 0;
    public int secondCount = 0;
    public int thirdCount = 0;
    public int loadCount = 0;
}
