/*
 * Provider2 whose get hands out Boolean.FALSE, the same constant that falseValue returns to direct
 * static callers.
 */
package com.google.android.libraries.navigation.internal.flags3;

import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class FalseSupplier implements Provider2 {
    @Override
    public final Object get() {
        return falseValue();
    }

    public static Boolean falseValue() {
        return Boolean.FALSE;
    }
}
