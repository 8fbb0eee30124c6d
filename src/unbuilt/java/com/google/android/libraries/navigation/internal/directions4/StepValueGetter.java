/*
 * Binding that reads one value from a CardItem. The value is selected by a Lookup fixed at
 * construction, so one instance serves one key across all items it is evaluated against.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.functional.Lookup;
import com.google.android.libraries.navigation.internal.ut.CardItem;

public final class StepValueGetter implements Binding {

    /**
     * Set once in the constructor and passed unchanged to getValue on every evaluation.
     */
    public final Lookup lookup;

    public StepValueGetter(Lookup lookup) {
        this.lookup = lookup;
    }

    @Override
    public final Object evaluate(EvalContext evalContext) {
        CardItem cardItem = (CardItem) evalContext;
        // Reading the field initializes DirectionsLayoutSpec.
        DimensionSpec defaultDimension = DirectionsLayoutSpec.DEFAULT_DIMENSION;
        // Runs after the DirectionsLayoutSpec initialization read, so that class is initialized
        // before the item is queried.
        return cardItem.getValue(this.lookup);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
