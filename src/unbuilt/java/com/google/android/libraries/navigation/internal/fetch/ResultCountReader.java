/*
 * Binding that reads a color from the evaluated result. It casts the context to ResultData and
 * returns the color its state gives for the result's flag, which may be null. It always reports
 * itself as non-constant.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.PropertyKey;
import com.google.android.libraries.navigation.internal.ud.ResultData;

public final class ResultCountReader implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        // The cast throws ClassCastException if this binding is evaluated against any context
        // other than ResultData.
        ResultData resultData = (ResultData) evalContext;
        PropertyKey key = ResultBindings.KEY;
        return resultData.getState().getColor(resultData.getFlag());
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
