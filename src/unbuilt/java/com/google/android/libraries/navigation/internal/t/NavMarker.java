/*
 * Empty interface with no methods, so implementers need provide nothing.
 */
package com.google.android.libraries.navigation.internal.t;

public interface NavMarker {
}
