/*
 * Holds one mutable scale factor, which is 1.0 unless a caller changes it.
 */
package com.google.android.libraries.navigation.internal.vg;

public final class RouteSettings {
    public float scale = 1.0f;
}
