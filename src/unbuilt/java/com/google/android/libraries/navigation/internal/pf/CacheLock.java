/*
 * Empty class with no members; TileLoader holds one instance of it.
 */
package com.google.android.libraries.navigation.internal.pf;

final class CacheLock {
    public CacheLock() {
    }
}
