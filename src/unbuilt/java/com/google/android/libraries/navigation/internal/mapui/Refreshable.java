/*
 * Single-callback interface for objects asked to refresh; it returns nothing.
 */
package com.google.android.libraries.navigation.internal.mapui;

public interface Refreshable {
    void refresh();
}
