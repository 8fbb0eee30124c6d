/*
 * An empty class with only a no-argument constructor and no state.
 */
package com.google.android.libraries.navigation.internal.label2;

final class PlaceholderTile {
    public PlaceholderTile() {}
}
