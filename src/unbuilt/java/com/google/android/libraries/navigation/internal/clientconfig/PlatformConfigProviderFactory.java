/*
 * Builds a new PlatformConfigProvider on each a() call, asking the injected a_2 for its ao_2
 * binding every time.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

public final class PlatformConfigProviderFactory implements f_2 {
    private final a_2 configBinding;
    public PlatformConfigProviderFactory(a_2 configBinding) {
        this.configBinding = configBinding;
    }

    @Override
    public final Object a() {
        // The cast throws ClassCastException if the supplier returns a non-null object of another
        // type.
        ao_2 lookup = (ao_2) configBinding.a();
        return new PlatformConfigProvider(lookup);
    }
}
