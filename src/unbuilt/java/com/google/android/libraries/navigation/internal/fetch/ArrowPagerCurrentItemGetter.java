/*
 * Binding that returns the current item of the navigation state snapshot, read again on every
 * evaluation.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;

public final class ArrowPagerCurrentItemGetter implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        // The cast throws ClassCastException if the evaluation context is not a
        // NavigationStateSnapshot.
        NavigationStateSnapshot snapshot = (NavigationStateSnapshot) evalContext;

        return snapshot.getCurrentItem();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
