/*
 * Empty class with no fields or methods in this code.
 */
package com.google.android.libraries.navigation.internal.mylocation;

public final class EmptyMarker {
}
