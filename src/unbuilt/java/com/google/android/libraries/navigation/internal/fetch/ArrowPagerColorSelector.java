/*
 * Binding that picks between two icon size specs from QuantumHeaderStepLayout, using the Boolean
 * produced by evaluating the shared contextGetter binding against the same snapshot.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;

public final class ArrowPagerColorSelector implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        NavigationStateSnapshot snapshot = (NavigationStateSnapshot) evalContext;
        Object isHeaderEvaluator = QuantumNavigationHeaderLayoutSpec.contextGetter.evaluate(snapshot);
        // A true result selects iconSize and false selects totalIconSize; a null or non-Boolean
        // result from contextGetter throws here.
        return ((Boolean) isHeaderEvaluator).booleanValue()
                ? QuantumHeaderStepLayout.iconSize
                : QuantumHeaderStepLayout.totalIconSize;
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
