/*
 * Keeps one shared FalseSupplier, created once when this class initializes.
 */
package com.google.android.libraries.navigation.internal.flags3;

public final class FalseSupplierHolder {
    public static final FalseSupplier falseSupplier = new FalseSupplier();
}
