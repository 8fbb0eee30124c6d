/*
 * Shares one SupplierFactory instance, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.factories;

public final class FactoryHolder {
    public static final SupplierFactory FACTORY = new SupplierFactory();
}
