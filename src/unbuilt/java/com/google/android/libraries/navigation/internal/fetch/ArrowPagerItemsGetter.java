/*
 * Binding that exposes the snapshot's items, passing on whatever getItems returns without changing
 * it.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;

public final class ArrowPagerItemsGetter implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        NavigationStateSnapshot snapshot = (NavigationStateSnapshot) evalContext;
        return snapshot.getItems();
    }

    @Override
    public final boolean isConstant() {
        // Non-constant, since each evaluation reads a possibly different snapshot.
        return false;
    }
}
