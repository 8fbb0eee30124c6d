/*
 * Keeps one Android Context, stored as given, in a final field.
 */
package com.google.android.libraries.navigation.internal.settings4;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
