/*
 * Binding that returns the description of a TransitInfo context, which CardHeaderLayout shows in
 * its second TextView. It is never constant, and any other context type fails the cast.
 */
package com.google.android.libraries.navigation.internal.cardlayouts;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.cf.TransitInfo;

public final class CardIconExtractor implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        TransitInfo transitInfo = (TransitInfo) evalContext;
        return transitInfo.getDescription();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
