/*
 * Supplies CoreMapsFlags from a shared static instance whose constructor wraps a new
 * CoreMapsFlagsImpl in a SingletonSupplier. The first construction runs the impl's static block,
 * which creates the flags before any get() call.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.suppliers.SingletonSupplier;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

public final class CoreMapsFlagsProvider implements Supplier2 {
    public static final CoreMapsFlagsProvider instance = new CoreMapsFlagsProvider();
    private final Supplier2 holder;

    public CoreMapsFlagsProvider() {
        CoreMapsFlagsImpl coreMapsFlagsImpl = new CoreMapsFlagsImpl();
        SingletonSupplier singletonSupplier = new SingletonSupplier(coreMapsFlagsImpl);
        this.holder = singletonSupplier;
    }

    @Override
    public final CoreMapsFlags get() {
        // The cast holds because the constructor only ever stores a SingletonSupplier in holder.
        SingletonSupplier singletonSupplier = (SingletonSupplier) this.holder;
        return (CoreMapsFlags) singletonSupplier.value;
    }
}
