/*
 * Accepts an int only when AlphaProvider.forNumber returns non-null for it, through one public
 * shared instance.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class ImageSetEntry implements bq_2 {
    public static final bq_2 instance = new ImageSetEntry();

    private ImageSetEntry() {
    }

    @Override
    public final boolean a(int i) {
        return AlphaProvider.forNumber(i) != null;
    }
}
