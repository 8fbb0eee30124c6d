/*
 * Drawable spec for a resource id and an image spec; each call to a(Context) asks o_2.c() for a
 * new drawable from that context's resources.
 */
package com.google.android.libraries.navigation.internal.ai;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.picture.o_2;
import com.google.android.libraries.navigation.internal.picture.x_2;
import com.google.android.libraries.navigation.internal.resource.ah_2;

class a_2 extends ah_2 {
    final int a;
    final x_2 b;

    public a_2(Object[] objArr, int resId, x_2 imageSpec) {
        // The array goes to the superclass as given; b_2.c fills it with the same id and image
        // spec stored below.
        super(objArr);
        this.a = resId;
        this.b = imageSpec;
    }

    @Override
    public final Drawable a(Context context) {
        return o_2.c().a(context.getResources(), this.a, this.b);
    }
}
