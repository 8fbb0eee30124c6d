/*
 * Formatter that turns a header step's spacing into a dp dimension. It reads the spacing from the
 * step's state transition and falls back to the layout's small icon size when the transition has
 * none.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;
import com.google.android.libraries.navigation.internal.header.StateTransition;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;

public final class DensityScaledSizeResolver implements TextFormatter {

    // Converts the spacing from pixels to dp and scales it by the small icon size ratio.
    @Override
    public final Object format(EvalContext evalContext, Context context) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;

        DimensionSpec ratioHolder = QuantumHeaderStepLayout.iconSize;
        StateTransition transition = headerStepData.getTransition();

        // isPrimary must not return null here, since booleanValue is called on it.
        headerStepData.isPrimary().booleanValue();
        ratioHolder = transition.getSpacing();
        // Pixels are divided by display density to get dp, so 48 px on a density 3.0 screen gives
        // 16 dp; a null spacing returns smallIconSize unchanged.
        return ratioHolder != null
                ? DimensionValue.dpFloat(ratioHolder.getPixels(context) / context.getResources().getDisplayMetrics().density
                * (QuantumHeaderStepLayout.smallIconSize.getPixels(context) / QuantumHeaderStepLayout.smallIconSize.getPixels(context)))
                : QuantumHeaderStepLayout.smallIconSize;
    }
}
