/*
 * Empty supertype shared by DimensionSpec and FloatProvider, declaring no methods.
 */
package com.google.android.libraries.navigation.internal.resource;

public interface SpecBase {
}
