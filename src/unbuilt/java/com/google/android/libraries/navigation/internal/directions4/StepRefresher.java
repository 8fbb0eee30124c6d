/*
 * Binding whose evaluation has a side effect: each call asks the CardItem to refresh, then yields
 * MetricValues.defaultValue() as its value. Because the binding is not constant, every evaluation
 * refreshes the item again.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.metrics.MetricValues;
import com.google.android.libraries.navigation.internal.ut.CardItem;

public final class StepRefresher implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        CardItem cardItem = (CardItem) evalContext;
        // Reading the field initializes DirectionsLayoutSpec.
        DimensionSpec defaultDimension = DirectionsLayoutSpec.DEFAULT_DIMENSION;
        // Runs before the return value is produced, so the refresh has happened by the time the
        // binding result is used.
        cardItem.refresh();
        return MetricValues.defaultValue();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
