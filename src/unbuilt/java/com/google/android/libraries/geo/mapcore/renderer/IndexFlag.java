/*
 * Holds an immutable pair of an int index and a boolean flag.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class IndexFlag {
    public final int index;
    public final boolean flag;

    public IndexFlag(int index, boolean flag) {
        this.index = index;
        this.flag = flag;
    }
}
