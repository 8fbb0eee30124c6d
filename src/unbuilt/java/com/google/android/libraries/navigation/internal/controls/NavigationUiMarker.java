/*
 * An empty interface with no methods; it serves only as a type.
 */
package com.google.android.libraries.navigation.internal.controls;

public interface NavigationUiMarker {}
