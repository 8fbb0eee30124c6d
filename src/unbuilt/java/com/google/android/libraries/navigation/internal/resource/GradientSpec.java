/*
 * Base for one step in building a GradientDrawable: each subclass sets some property on the
 * drawable it receives, given a Context.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public abstract class GradientSpec extends KeyedSpec {
    public abstract void apply(Context context, GradientDrawable gradientDrawable);

    public GradientSpec(Object[] gradientKey) {
        super(gradientKey);
    }
}
