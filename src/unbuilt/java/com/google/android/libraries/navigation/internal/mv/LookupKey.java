/*
 * A mutable probe key that holds a plain, strongly reachable object for the length of a lookup.
 * Like IdentityWeakReference keys, it compares and hashes by that object's identity, so it matches
 * any such key whose referent is still live.
 */
package com.google.android.libraries.navigation.internal.mv;

final class LookupKey implements Referent {
    public Object referent;

    public LookupKey() {
    }

    public final void clear() {
        referent = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Referent)) {
            return false;
        }
        return WeakIdentityMap.referentsEqual(this, (Referent) obj);
    }

    @Override
    public final Object get() {
        return referent;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(referent);
    }
}
