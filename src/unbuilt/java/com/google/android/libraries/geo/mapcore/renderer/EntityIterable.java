/*
 * Makes an EntityList usable in a for-each loop. The reverse flag and count are stored with the
 * list, but the iterator comes straight from the list's elements().
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.geo.mapcore.renderer.EntityList;

import java.util.Iterator;

public final class EntityIterable implements Iterable {
    final int count;
    final EntityList entityList;
    final boolean reverse;

    public EntityIterable(boolean reverse, int count, EntityList entityList) {
        this.reverse = reverse;
        this.count = count;
        this.entityList = entityList;
    }

    /**
     * Iteration follows the order of entityList.elements(); reverse and count do not change it
     * here.
     */
    @Override
    public final Iterator iterator() {
        return this.entityList.elements().iterator();
    }
}
