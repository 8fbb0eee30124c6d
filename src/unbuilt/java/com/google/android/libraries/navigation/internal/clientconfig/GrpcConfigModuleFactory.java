/*
 * Returns a new GrpcConfigModule on every a() call, and so a new wrapped initializer each time.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class GrpcConfigModuleFactory implements f_2 {

    @Override
    public final Object a() {
        return new GrpcConfigModule();
    }
}
