/*
 * Binding that hands the current step's extra value to the view property it is attached to;
 * isConstant returns false, so it reports that its result varies with the context.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

/**
 * Exposes the step's extra value; the context must be a HeaderStepData.
 */
public final class HeaderStateExtraGetter implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        // A context that is not a HeaderStepData throws ClassCastException here.
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        return headerStepData.getExtra();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
