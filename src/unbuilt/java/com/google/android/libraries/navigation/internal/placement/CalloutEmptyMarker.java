/*
 * Declares an empty, non-extendable class with no fields or methods.
 */
package com.google.android.libraries.navigation.internal.placement;

public final class CalloutEmptyMarker {}
