/*
 * A weak map key that matches other Referent keys by referent identity. When its referent is
 * collected it is enqueued on WeakIdentityMap's shared queue, so the cleanup thread can remove it
 * from its owner map.
 */
package com.google.android.libraries.navigation.internal.mv;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class IdentityWeakReference extends WeakReference implements Referent {
    private final int identityHash;
    private final Map owner;

    public IdentityWeakReference(Object referent, Map map) {
        super(referent, WeakIdentityMap.referenceQueue);
        identityHash = System.identityHashCode(referent);
        owner = map;
    }

    public final void removeFromMap() {
        synchronized (owner) {
            owner.remove(this);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Once the referent is collected, referentsEqual is false because the referent is null.
        // Only this identity check and the stored identity hash still let removeFromMap find the
        // entry.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Referent)) {
            return false;
        }
        return WeakIdentityMap.referentsEqual(this, (Referent) obj);
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
