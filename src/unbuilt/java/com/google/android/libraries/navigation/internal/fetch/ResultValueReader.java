/*
 * Binding that returns the value carried by the ResultData context, unchanged. It always reports
 * itself as non-constant, and a context of any other type makes the cast throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.ud.ResultData;

public final class ResultValueReader implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        return ((ResultData) evalContext).getValue();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
