/*
 * Unwraps the value of the StyleResult that the owner's style provider returns, asking the
 * provider on each call; a result of any other type fails the cast.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.settings.StyleResult;

public final class StyleValueSupplier implements Supplier {

    public final GlViewCreatorOwner owner;

    public StyleValueSupplier(GlViewCreatorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return ((StyleResult) owner.styleResultProvider.get()).getValue();
    }
}
