/*
 * Wraps a ContextHolder in one more final field and adds no behavior of its own.
 */
package com.google.android.libraries.navigation.internal.settings4;

public final class ContextHolderWrapper {
    public final ContextHolder contextHolder;

    public ContextHolderWrapper(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
