/*
 * Keeps label entities in a trimmable cache of kind GL_LABEL and uses flag 4 on each entity as a
 * marker that it is cached: addLabel sets the flag and eviction clears it.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.memory.CacheKind;
import com.google.android.libraries.navigation.internal.memory.MemoryManager;
import com.google.android.libraries.navigation.internal.memory.TrimmableCache;

final class LabelCache extends TrimmableCache {
    public LabelCache(MemoryManager capabilityHandler) {
        super(CacheKind.GL_LABEL, capabilityHandler);
    }

    @Override
    protected final void onEvicted(Object obj) {
        ((LabelEntity) obj).clearFlag(4);
    }

    public final void trimAll() {
        // Trims to size zero, which asks the base cache to evict every entry.
        trimToSize(0);
    }

    public final void addLabel(LabelEntity label) {
        // Adds only when the id is absent, so a later label with the same id is ignored and the
        // first one stays cached and flagged.
        if (super.get(label.getId()) == null) {
            label.setFlag(4);
            super.put(label.getId(), label);
        }
    }

    public final void removeLabel(int id) {
        super.trim(id);
    }

    /**
     * A hit sets flag 1 on the label before returning it. A miss returns null and changes nothing.
     */
    public final synchronized LabelEntity takeLabel(long id) {
        LabelEntity label = (LabelEntity) super.get(id);
        if (label != null) {
            label.setFlag(1);
        }
        return label;
    }
}
