/*
 * Maps strong keys to values held through references from the subclass's createReference, all
 * registered on one queue. valueRefs finds a reference by key, and keyByRef maps each reference
 * back to its key. Each get and put first drains the queue and drops entries whose values were
 * cleared. get returns null both for an absent key and for a cleared value.
 */
package com.google.android.libraries.navigation.internal.mv;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ReferenceMap {
    private final Map valueRefs = new HashMap();
    private final Map keyByRef = new WeakHashMap();
    private final ReferenceQueue queue = new ReferenceQueue();

    private final void expungeStaleEntries() {
        while (true) {
            Reference ref = queue.poll();
            if (ref == null) {
                return;
            }
            Object key = keyByRef.remove(ref);
            if (key != null) {
                valueRefs.remove(key);
            }
        }
    }

    public final Object get(Object key) {
        expungeStaleEntries();
        Reference valueRef = (Reference) valueRefs.get(key);
        if (valueRef == null) {
            return null;
        }
        return valueRef.get();
    }

    public final void put(Object key, Object value) {
        expungeStaleEntries();
        Reference oldRef = (Reference) valueRefs.get(key);
        // Unlinks the replaced reference. When it is enqueued later, it then maps to no key and
        // cannot remove the new entry.
        if (oldRef != null) {
            keyByRef.remove(oldRef);
        }
        Reference ref = createReference(value, queue);
        valueRefs.put(key, ref);
        keyByRef.put(ref, key);
    }

    protected abstract Reference createReference(Object obj, ReferenceQueue referenceQueue);
}
