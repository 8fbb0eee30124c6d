/*
 * Drawable wrapper whose onLevelChange does nothing and returns false, reporting that a level
 * change needs no redraw.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.drawable.DrawableWrapper;

final class LevelIgnoringDrawable extends DrawableWrapper {
    public LevelIgnoringDrawable(Drawable wrapped) {
        super(wrapped);
    }

    @Override
    protected final boolean onLevelChange(int ignored) {
        return false;
    }
}
