/*
 * Marker interface with no methods: types take part only by implementing it.
 */
package com.google.android.libraries.navigation.internal.marker;

public interface MarkerTag {}
