/*
 * Base for keyed drawable recipes: subclasses pass their key elements to the superclass and build
 * a Drawable for a given Context on demand.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class DrawableSpec extends KeyedSpec {
    public abstract Drawable createDrawable(Context context);

    public DrawableSpec(Object[] elements) {
        super(elements);
    }
}
