/*
 * Declares an empty class with no members that can be instantiated and extended.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

public class EmptyHolder {
}
