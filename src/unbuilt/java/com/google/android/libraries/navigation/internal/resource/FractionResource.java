/*
 * Float provider that reads a fraction resource by id through the Context's Resources.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;

public final class FractionResource extends DrawableFactory2 implements FloatProvider {
    public FractionResource(int resourceId) {
        super(resourceId);
    }

    @Override
    public final float getFraction2(Context context) {
        // A base and pbase of 1 return the raw fraction, so both 50% and 50%p give 0.5.
        return context.getResources().getFraction(this.resId, 1, 1);
    }
}
