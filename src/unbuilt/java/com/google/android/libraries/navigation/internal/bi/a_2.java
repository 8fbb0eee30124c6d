/*
 * Static factory that hands back whatever Set ArrayUtils.createSet() builds.
 */
package com.google.android.libraries.navigation.internal.bi;

import util.ArrayUtils;

import java.util.Set;

public final class a_2 {
    public static Set a() {
        return ArrayUtils.createSet();
    }
}
