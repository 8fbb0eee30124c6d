/*
 * Abstract height, width and depth values given as ints.
 */
package com.google.android.libraries.navigation.internal.nz;

public abstract class Padding {
    public abstract int getHeight();

    public abstract int getWidth();

    public abstract int getDepth();
}
