/*
 * A provider whose get returns a new EmptyHolder on every call, never a cached one.
 */
package com.google.android.libraries.navigation.internal.holders;

import com.google.android.libraries.navigation.internal.providers.Provider2;

public final class EmptyFactory implements Provider2 {
    @Override
    public final Object get() {
        return new EmptyHolder();
    }
}
