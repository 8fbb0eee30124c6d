/*
 * Holds one or two EntityLists plus two counters and a dirty flag for the code that uses them.
 * removeFromAll takes a glyph set out of every list.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.geo.mapcore.renderer.EntityList;

import java.util.ArrayList;

final class EntityLists {
    public int primaryCount;
    public int secondaryCount;
    public final ArrayList lists = new ArrayList<>();
    /**
     * Starts true, so the lists count as needing processing before anything has been done with
     * them.
     */
    boolean dirty = true;

    /**
     * z adds a second list, so lists has size 2 when z is true and size 1 otherwise.
     */
    public EntityLists(boolean z) {
        lists.add(new EntityList());
        if (z) {
            lists.add(new EntityList());
        }
        primaryCount = 0;
        secondaryCount = 0;
    }

    /**
     * Removal is applied to each list in turn, so a glyph set present in both lists leaves both.
     */
    public final void removeFromAll(GlyphSet glyphSet) {
        for (int i = 0; i < lists.size(); i++) {
            ((EntityList) lists.get(i)).remove(glyphSet);
        }
    }
}
