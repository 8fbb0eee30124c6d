/*
 * Abstract accessors for the context and hermetic overrides, so code can hold a flags context
 * without depending on FlagsContext.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.content.Context;

import com.google.android.libraries.navigation.internal.yg.bs_2;

public abstract class FlagsContextBase {
    public abstract Context getContext();
    public abstract bs_2 getHermeticFileOverrides();
}
