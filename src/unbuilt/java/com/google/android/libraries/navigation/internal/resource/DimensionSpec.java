/*
 * Contract for a dimension that resolves to pixels for a Context, either as a float, as an offset
 * or as a size.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;

public interface DimensionSpec extends SpecBase {
    float getPixels(Context context);

    int getPixelOffset(Context context);

    int getPixelSize(Context context);
}
