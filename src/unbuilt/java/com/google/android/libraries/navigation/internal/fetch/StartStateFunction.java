/*
 * Binding that returns the start state of the StateTransition held by the HeaderStepData it is
 * evaluated on.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;
import com.google.android.libraries.navigation.internal.header.StateTransition;

public final class StartStateFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec dimensionSpec = QuantumHeaderStepLayout.iconSize88;
        // getStateTransition must return a non-null transition, because getStartState is called on
        // it unchecked.
        StateTransition stateTransition = headerStepData.getStateTransition();
        // Unboxing here throws NullPointerException if isExpanded returns null. In that case the
        // binding fails before the start state is read.
        headerStepData.isExpanded().booleanValue();
        return stateTransition.getStartState();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the start state comes from the step passed to evaluate.
        return false;
    }
}
