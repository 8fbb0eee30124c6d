/*
 * Binding that reads the item count from the navigation state snapshot each time it is evaluated,
 * so anything bound to it follows the snapshot's current count.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;

public final class ArrowItemCountGetter implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        NavigationStateSnapshot snapshot = (NavigationStateSnapshot) evalContext;
        Binding isHeaderEvaluator = QuantumNavigationHeaderLayoutSpec.contextGetter;

        return snapshot.getItemCount();
    }

    @Override
    public final boolean isConstant() {
        // False because the value comes from the snapshot, not from a fixed value.
        return false;
    }
}
