/*
 * Binding that hands the snapshot's selected listener to whatever consumes this binding, reading
 * it anew on each evaluation.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;

public final class ArrowPagerSelectedListenerGetter implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        // Like the other snapshot getters, this requires the evaluation context to be a
        // NavigationStateSnapshot.
        NavigationStateSnapshot snapshot = (NavigationStateSnapshot) evalContext;
        return snapshot.getSelectedListener();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
