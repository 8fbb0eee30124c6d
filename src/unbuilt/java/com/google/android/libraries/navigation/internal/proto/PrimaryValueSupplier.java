/*
 * Returns the primary value from the owner's FeatureSettings provider, which is looked up through
 * the owner on each call rather than captured at construction.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class PrimaryValueSupplier implements Supplier {

    public final GlViewCreatorOwner owner;

    public PrimaryValueSupplier(GlViewCreatorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return ((FeatureSettings) owner.featureSettingsProvider.get()).getPrimaryValue();
    }
}
