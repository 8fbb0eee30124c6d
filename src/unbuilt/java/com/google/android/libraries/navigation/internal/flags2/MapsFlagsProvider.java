/*
 * Supplies MapsFlags2 from a shared static instance whose constructor wraps a new CategoryDetails
 * object in a SingletonSupplier. The get() method returns that supplier's value cast to
 * MapsFlags2.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.suppliers.SingletonSupplier;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

public final class MapsFlagsProvider implements Supplier2 {
    public static final MapsFlagsProvider instance = new MapsFlagsProvider();
    private final Supplier2 holder;

    public MapsFlagsProvider() {
        CategoryDetails categoryDetails = new CategoryDetails();
        SingletonSupplier singletonSupplier = new SingletonSupplier(categoryDetails);
        this.holder = singletonSupplier;
    }

    @Override
    public final MapsFlags2 get() {
        SingletonSupplier singletonSupplier = (SingletonSupplier) this.holder;
        // The cast throws ClassCastException unless the held value implements MapsFlags2.
        return (MapsFlags2) singletonSupplier.value;
    }
}
