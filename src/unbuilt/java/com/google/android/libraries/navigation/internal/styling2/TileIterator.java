/*
 * Walks a list of RenderItem objects by index and lets callers see the current item with
 * peekCurrent without advancing.
 */
package com.google.android.libraries.navigation.internal.styling2;

import java.util.Iterator;
import java.util.List;

public final class TileIterator implements Iterator {
    private final List items;
    private int position = 0;

    public TileIterator(List items) {
        this.items = items;
    }

    @Override
    public final RenderItem next() {
        return (RenderItem) this.items.get(this.position++);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove() not supported");
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.items.size();
    }

    /**
     * Reads the item that next() would return; once hasNext is false, the list's get throws
     * instead of returning null.
     */
    public final RenderItem peekCurrent() {
        return (RenderItem) this.items.get(this.position);
    }
}
