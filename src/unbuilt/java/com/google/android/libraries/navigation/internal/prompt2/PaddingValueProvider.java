/*
 * Returns 16 for every prompts.b_2 context after unboxing h(), which throws on null;
 * ConfirmationPopupLayoutSpec binds this provider to the container's GRAVITY key.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.prompts.b_2;

public final class PaddingValueProvider implements dd_2 {

    @Override
    public final Object a(cs_2 evalContext) {
        b_2 settings = (b_2) evalContext;
        boolean accepted = settings.h().booleanValue();
        // Gravity.CENTER_VERTICAL
        return 16;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
