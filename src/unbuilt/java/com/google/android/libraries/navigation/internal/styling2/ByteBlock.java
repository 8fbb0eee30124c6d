/*
 * A render item of type 6 that carries a raw byte payload and a Polyline along with a width and
 * height fixed at construction, and reports them through the RenderItem overrides.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.messages5.Polyline;

public final class ByteBlock extends RenderItem {
    public final byte[] payload;
    public final Polyline data;
    private final int width;
    private final int height;

    public ByteBlock(int width, int height, byte[] payload, RouteMetadata context, int index,
            Polyline data) {
        // RenderItem keeps the context and index and returns them through getContext and getIndex.
        super(context, index);
        this.width = width;
        this.height = height;
        this.payload = payload;
        this.data = data;
    }

    @Override
    public final int getType() {
        return 6;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }
}
