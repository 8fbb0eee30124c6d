/*
 * Binding that returns the title of a TransitInfo context, which CardHeaderLayout shows in its
 * first TextView with the headline style. It is never constant, and other context types fail the
 * cast.
 */
package com.google.android.libraries.navigation.internal.cardlayouts;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.cf.TransitInfo;

public final class CardSubtitleExtractor implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        TransitInfo transitInfo = (TransitInfo) evalContext;
        return transitInfo.getTitle();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
