/*
 * Text reference whose getText ignores the Context and returns the label the subclass supplies
 * through getLabel.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;

abstract class TextProvider implements StringRef {
    public TextProvider() {
    }

    public abstract CharSequence getLabel();

    @Override
    public final CharSequence getText(Context ignored) {
        return getLabel();
    }
}
