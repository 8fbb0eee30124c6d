package com.google.android.libraries.navigation.internal.directions3;

import java.util.function.Supplier;

/**
 * Supplier whose get never returns a value; any caller that invokes it fails immediately.
 */
public final class PlaceholderSupplier implements Supplier {
    public static final int DEFAULT_VALUE = 0;

    // Never supplies a value; always fails with a NullPointerException.
    @Override
    public final Object get() {
        // Throwing a null reference raises a NullPointerException at this point.
        throw null;
    }
}
