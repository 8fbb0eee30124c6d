/*
 * Builds a new ColorPair for each context in one of three cases. With no custom colors it uses the
 * palette's default first and second colors. With custom colors it uses the primary or the
 * alternate pair from TransitionSettings, chosen by usesPrimaryColors(), and wraps each color with
 * ColorValue.opaque before pairing.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.color.ColorPair;
import com.google.android.libraries.navigation.internal.palette.ColorPalette;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;
import com.google.android.libraries.navigation.internal.resource.ColorValue;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;

public final class BoundsPairFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        TransitionSettings transitionSettings = (TransitionSettings) evalContext;
        // Unused read of the default value.
        DimensionValue defaultValue = StyleConstants.DEFAULT_VALUE;
        // hasCustomColors() is checked first, so usesPrimaryColors() is read only when custom
        // colors exist. Without custom colors the primary flag has no effect on the result.
        if (transitionSettings.hasCustomColors()) {
            if (transitionSettings.usesPrimaryColors()) {
                return new ColorPair(ColorValue.opaque(transitionSettings.primaryFirstColor()), ColorValue.opaque(transitionSettings.primarySecondColor()));
            }
            return new ColorPair(ColorValue.opaque(transitionSettings.alternateFirstColor()), ColorValue.opaque(transitionSettings.alternateSecondColor()));
        }
        // Palette defaults are passed as given, without the opaque wrapping that the custom colors
        // get.
        return new ColorPair(ColorPalette.defaultFirstColor(), ColorPalette.defaultSecondColor());
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }
}
