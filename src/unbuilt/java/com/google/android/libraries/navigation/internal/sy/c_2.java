/*
 * Mutable holder of a route reference, two flags that start as true and false, and a name string
 * that a(route) refreshes.
 */
package com.google.android.libraries.navigation.internal.sy;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.dg.ad_2;

public class c_2 {
    public String b;
    public com.google.android.libraries.navigation.internal.dg.o_2 a = null;
    public boolean c = true;
    public boolean d = false;

    public final void a(com.google.android.libraries.navigation.internal.dg.o_2 route) {
        // Cleared first, so a route without a non-empty name leaves b null rather than keeping an
        // earlier name.
        this.b = null;
        if (route.C()) {
            ad_2 nameInfo = route.o().d;
            if (nameInfo != null && !TextUtils.isEmpty(nameInfo.a)) {
                this.b = nameInfo.a;
            }
        }
    }
}
