/*
 * f_2 whose a() creates a fresh DisabledStatus per call and returns it as Object, so callers cast
 * the result.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class DisabledStatusFactory implements f_2 {
    @Override // com.google.android.libraries.navigation.internal.aes.f_2
    public final Object a() {
        return new DisabledStatus();
    }
}
