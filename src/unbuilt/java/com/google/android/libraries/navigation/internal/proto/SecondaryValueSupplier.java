/*
 * Returns the secondary value from the FeatureSettings that the owner's provider currently yields;
 * the provider is reached through the owner on every call, so nothing is cached here.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class SecondaryValueSupplier implements Supplier {

    public final GlViewCreatorOwner owner;

    public SecondaryValueSupplier(GlViewCreatorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return ((FeatureSettings) owner.featureSettingsProvider.get()).getSecondaryValue();
    }
}
