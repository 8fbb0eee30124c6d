/*
 * Provider that builds a fresh DeferredValueHolder on each get call, with no session and no bus
 * subscription yet.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.factories.Provider2;

public final class DeferredValueHolderFactory implements Provider2 {
    @Override
    public final Object get() {
        return new DeferredValueHolder();
    }
}
