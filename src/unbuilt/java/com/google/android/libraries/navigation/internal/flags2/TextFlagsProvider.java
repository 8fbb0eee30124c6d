/*
 * Supplies TextFlags from a public static instance that wraps a new TextFlagsImpl in a
 * SingletonSupplier. A static helper reads only the first boolean. The string value and the second
 * boolean are reached through get().
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.suppliers.SingletonSupplier;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

public final class TextFlagsProvider implements Supplier2 {
    public static final TextFlagsProvider instance = new TextFlagsProvider();
    private final Supplier2 holder;

    public TextFlagsProvider() {
        TextFlagsImpl textFlagsImpl = new TextFlagsImpl();
        SingletonSupplier singletonSupplier = new SingletonSupplier(textFlagsImpl);
        this.holder = singletonSupplier;
    }

    /**
     * Delegates through the shared instance on each call without storing the result.
     */
    public static boolean isTextFlagOneEnabled() {
        TextFlagsProvider textFlagsProvider = instance;
        return textFlagsProvider.get().isTextFlagOneEnabled();
    }

    @Override
    public final TextFlags get() {
        // The cast holds because holder is only ever set to a SingletonSupplier in the
        // constructor.
        SingletonSupplier singletonSupplier = (SingletonSupplier) this.holder;
        return (TextFlags) singletonSupplier.value;
    }
}
