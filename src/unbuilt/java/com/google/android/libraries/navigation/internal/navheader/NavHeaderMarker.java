/*
 * Declares an empty marker interface with no methods.
 */
package com.google.android.libraries.navigation.internal.navheader;

public interface NavHeaderMarker {
}
