/*
 * Returns e() of a prompts.b_2 context unchanged. ConfirmationPopupLayoutSpec feeds it to ah_2.aC
 * on the icon view, and the cast throws for any other context type.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.prompts.b_2;

public final class ExtentProvider implements dd_2 {

    @Override
    public final Object a(cs_2 eval_context) {
        b_2 settings = (b_2) eval_context;
        Object drawableInfo = settings.e();
        return drawableInfo;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
