/*
 * StateSupplier with no state: isEnabled returns false on every call, so anything polling it
 * always sees disabled.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.state.StateSupplier;

public final class DisabledStatus implements StateSupplier {
    @Override // com.google.android.libraries.navigation.internal.state.StateSupplier
    public final boolean isEnabled() {
        return false;
    }
}
