/*
 * Supplier that always returns false; FeatureGate registers it as the default-on check for basemap
 * personalization, so that check never passes.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;

public final class NeverEnabledOptionSupplier implements Supplier {
    public NeverEnabledOptionSupplier() {
    }

    @Override
    public final Object get() {
        return Boolean.FALSE;
    }
}
