/*
 * Supplies DataDrivenStylingFlags from a public static instance wrapping a new
 * DataDrivenStylingFlagsImpl in a SingletonSupplier. A static helper exposes only the datasets
 * flag. The pipe flag must be read through get(). The first construction triggers the impl's
 * static block, which creates both flags.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.suppliers.SingletonSupplier;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

public final class DataDrivenStylingFlagsProvider implements Supplier2 {
    public static final DataDrivenStylingFlagsProvider instance = new DataDrivenStylingFlagsProvider();
    private final Supplier2 holder;

    public DataDrivenStylingFlagsProvider() {
        DataDrivenStylingFlagsImpl dataDrivenStylingFlagsImpl = new DataDrivenStylingFlagsImpl();
        SingletonSupplier singletonSupplier = new SingletonSupplier(dataDrivenStylingFlagsImpl);
        this.holder = singletonSupplier;
    }

    /**
     * Delegates to the shared instance on every call and keeps no boolean of its own.
     */
    public static boolean isDatasetsEnabled() {
        DataDrivenStylingFlagsProvider dataDrivenStylingFlagsProvider = instance;
        return dataDrivenStylingFlagsProvider.get().isDatasetsEnabled();
    }

    @Override
    public final DataDrivenStylingFlags get() {
        // The cast holds because the constructor only ever stores a SingletonSupplier in holder.
        SingletonSupplier singletonSupplier = (SingletonSupplier) this.holder;
        return (DataDrivenStylingFlags) singletonSupplier.value;
    }
}
