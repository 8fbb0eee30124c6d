/*
 * Abstract style read by bd_2: a resource from a(), a value from b(), and the position in c() that
 * decides which side of the labels it goes on.
 */
package com.google.android.libraries.navigation.internal.cr;

import com.google.android.libraries.navigation.internal.guidance2.ce_2;

public abstract class bb_2 {
    public abstract com.google.android.libraries.navigation.internal.nz.am_2 a();

    public abstract com.google.android.libraries.navigation.internal.oc.d_2 b();

    public abstract ce_2 c();
}
