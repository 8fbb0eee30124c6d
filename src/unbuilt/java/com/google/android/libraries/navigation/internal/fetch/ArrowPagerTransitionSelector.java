/*
 * Binding that builds a BinaryExpression from an icon size spec and a fixed dp offset, choosing
 * the pair by the Boolean that contextGetter yields for the snapshot. A new expression object is
 * created on every evaluation.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;
import com.google.android.libraries.navigation.internal.resource.BinaryExpression;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;

public final class ArrowPagerTransitionSelector implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        NavigationStateSnapshot snapshot = (NavigationStateSnapshot) evalContext;
        Object isHeaderEvaluator = QuantumNavigationHeaderLayoutSpec.contextGetter.evaluate(snapshot);
        // Auto-unboxing here throws if contextGetter yields null; true pairs iconSize with 51 dp.
        if ((Boolean) isHeaderEvaluator) {
            DimensionSpec ratioHolder = QuantumHeaderStepLayout.iconSize;
            DimensionValue paddingDp = DimensionValue.dp(51);
            return new BinaryExpression(ratioHolder, paddingDp);
        } else {
            // False pairs largeIconSize with 3 dp instead.
            DimensionSpec ratioHolder = QuantumHeaderStepLayout.largeIconSize;
            DimensionValue paddingDp = DimensionValue.dp(3);
            return new BinaryExpression(ratioHolder, paddingDp);
        }
    }

    @Override
    public final boolean isConstant() {
        // Non-constant because the chosen pair follows contextGetter's result for each snapshot.
        return false;
    }
}
