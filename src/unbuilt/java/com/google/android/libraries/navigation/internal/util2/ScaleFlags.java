/*
 * Pairs a scale value with flag bits. DeviceQuirks looks instances up by device model.
 */
package com.google.android.libraries.navigation.internal.util2;

final class ScaleFlags {
    final int flags;
    final double scale;

    public ScaleFlags(double scale, int flags) {
        this.scale = scale;
        this.flags = flags;
    }
}
