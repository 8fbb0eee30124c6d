/*
 * The two scale types. TransformState defaults to WORLD, and setScaleFromZoom always switches to
 * WORLD.
 */
package com.google.android.libraries.navigation.internal.nz;

public enum ScaleType {
    PIXEL,
    WORLD;
}
