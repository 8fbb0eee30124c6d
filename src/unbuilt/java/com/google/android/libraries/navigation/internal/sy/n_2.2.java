/*
 * Builds an a$a whose two colour arguments are both the colour of resource ed a_2.a, read from
 * context.
 */
package com.google.android.libraries.navigation.internal.sy;

import android.content.Context;

import com.google.android.libraries.navigation.internal.uc.a$a;

public final class n_2 {
    public static a$a a(Context context) {
        int colorRes = com.google.android.libraries.navigation.internal.ed.a_2.a;
        return new a$a(context.getResources().getColor(colorRes), context.getResources().getColor(colorRes));
    }
}
