/*
 * Empty tag interface, implemented here by FloatDimension and ThemedPair, that declares no
 * methods.
 */
package com.google.android.libraries.navigation.internal.resource;

public interface ThemedMarker {
}
