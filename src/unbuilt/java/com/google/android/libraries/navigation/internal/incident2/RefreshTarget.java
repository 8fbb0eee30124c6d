/*
 * Marker interface with no members for the target that a refresh runnable acts on.
 */
package com.google.android.libraries.navigation.internal.incident2;

public interface RefreshTarget {
}
