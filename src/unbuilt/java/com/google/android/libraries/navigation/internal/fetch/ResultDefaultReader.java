/*
 * Binding that reads the state's color for the result's flag, as ResultCountReader does, but never
 * returns null. A missing color is replaced with the palette's default color. It always reports
 * itself as non-constant.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.resource.PropertyKey;
import com.google.android.libraries.navigation.internal.ud.ResultData;
import com.google.android.libraries.navigation.internal.y.ColorPalette;

public final class ResultDefaultReader implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        ResultData resultData = (ResultData) evalContext;
        PropertyKey key = ResultBindings.KEY;
        Color2 color = resultData.getState().getColor(resultData.getFlag());
        // A null lookup falls back to ColorPalette.defaultColor(), so callers get a color even
        // when the state defines none for this flag.
        return color == null ? ColorPalette.defaultColor() : color;
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
