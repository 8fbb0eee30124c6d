/*
 * Provider2 whose get() creates a new EmptyHolder on every call instead of sharing one.
 */
package com.google.android.libraries.navigation.internal.notification;

import com.google.android.libraries.navigation.internal.injection.Provider2;

public final class EmptyHolderFactory implements Provider2 {
    @Override
    public final Object get() {
        return new EmptyHolder();
    }
}
