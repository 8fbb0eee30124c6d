/*
 * Returns y.c_2.j() for every prompts.b_2 context; TYPE_POPUP and h() are read along the way but
 * never change the result.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.prompts.b_2;

public final class DefaultLayoutProvider implements dd_2 {

    @Override
    public final Object a(cs_2 evalContext) {
        b_2 settings = (b_2) evalContext;
        int popupType = ConfirmationPopupLayoutSpec.TYPE_POPUP;
        // Unboxing h() still throws NullPointerException when h() returns null.
        boolean accepted = settings.h().booleanValue();
        return com.google.android.libraries.navigation.internal.y.c_2.j();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
