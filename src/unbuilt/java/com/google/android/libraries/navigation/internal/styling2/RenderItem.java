/*
 * Base render item holding a RouteMetadata context and an index. By default its type is -1 and its
 * size is zero, and subclasses such as ByteBlock override these.
 */
package com.google.android.libraries.navigation.internal.styling2;

public class RenderItem {
    public final RouteMetadata context;
    public final int index;

    public RenderItem(RouteMetadata context, int index) {
        this.context = context;
        this.index = index;
    }

    public int getType() {
        return -1;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public final int getIndex() {
        return index;
    }

    public final RouteMetadata getContext() {
        return context;
    }
}
