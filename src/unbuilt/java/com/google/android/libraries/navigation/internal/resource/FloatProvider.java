/*
 * Contract for a spec that yields a float for a Context through getFraction2.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;

public interface FloatProvider extends SpecBase {
    float getFraction2(Context context);
}
