/*
 * Context-free float provider: getFraction2 ignores its Context and returns the subclass's
 * getValue.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;

abstract class FloatSpecBase implements FloatProvider {
    public FloatSpecBase() {
    }

    public abstract float getValue();

    @Override
    public final float getFraction2(Context ignored) {
        return getValue();
    }
}
