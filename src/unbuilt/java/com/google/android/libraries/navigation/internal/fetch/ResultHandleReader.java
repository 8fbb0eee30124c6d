/*
 * Binding that yields the text style of the result's state transition. The style comes from the
 * state alone: the flag is read but does not select it. When the state has no style, a fresh
 * default style is returned instead. It always reports itself as non-constant.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DefaultThemeTextStyle;
import com.google.android.libraries.navigation.internal.resource.PropertyKey;
import com.google.android.libraries.navigation.internal.resource.ThemeTextStyle;
import com.google.android.libraries.navigation.internal.ud.ResultData;
import com.google.android.libraries.navigation.internal.ud.StateTransition;

public final class ResultHandleReader implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        ResultData resultData = (ResultData) evalContext;
        PropertyKey key = ResultBindings.KEY;
        StateTransition state = resultData.getState();
        resultData.getFlag().booleanValue();
        ThemeTextStyle style = state.getTextStyle();
        // A missing style becomes a new DefaultThemeTextStyle built with null, so the binding
        // never yields null.
        return style == null ? new DefaultThemeTextStyle(null) : style;
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
