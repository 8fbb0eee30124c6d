/*
 * Stores StyleResolver values under the identity hash code of a ServiceStatus key, so two equal
 * but distinct key objects get separate entries. A second table, hashIndex, remembers which hash a
 * key was rekeyed to, so removing the old key later also drops the copied entry. Every method,
 * including the private helper, is synchronized on the cache instance.
 */
package com.google.android.libraries.navigation.internal.proto;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;

/**
 * Thread-safe map keyed by object identity.
 */
final class IdentityObjectCache {
    private final SparseArray objectsByHash;
    private final SparseIntArray hashIndex;

    /**
     * Deletes the entry that an earlier rekey copied away from oldHash, and forgets that link; the
     * entry stored at oldHash itself stays.
     */
    private synchronized void removeMapping(int oldHash) {
        if (hashIndex.indexOfKey(oldHash) >= 0) {
            int hash = hashIndex.get(oldHash);
            objectsByHash.delete(hash);
            hashIndex.delete(oldHash);
        }
    }

    public IdentityObjectCache() {
        this.objectsByHash = new SparseArray();
        this.hashIndex = new SparseIntArray();
    }

    final synchronized StyleResolver get(ServiceStatus mapKey) {
        // Lookup uses the identity hash only; a key that was never stored gives SparseArray's
        // default, null.
        int hash = System.identityHashCode(mapKey);
        return (StyleResolver) objectsByHash.get(hash);
    }

    /**
     * Copies the value at oldKey's hash to newKey's hash without deleting the original, after
     * dropping any copy made by an earlier rekey of oldKey. For example, rekey(A, B) then
     * remove(A) deletes both A's and B's entries.
     */
    final synchronized void rekey(ServiceStatus oldKey, ServiceStatus newKey) {
        int oldHash = System.identityHashCode(oldKey);
        int newHash = System.identityHashCode(newKey);
        removeMapping(oldHash);
        if (objectsByHash.indexOfKey(oldHash) >= 0) {
            StyleResolver val = (StyleResolver) objectsByHash.get(oldHash);
            objectsByHash.put(newHash, val);
        }
        hashIndex.put(oldHash, newHash);
    }

    final synchronized void store(ServiceStatus context, StyleResolver value) {
        int hash = System.identityHashCode(context);
        objectsByHash.put(hash, value);
    }

    final synchronized void remove(ServiceStatus toRemove) {
        int oldHash = System.identityHashCode(toRemove);
        removeMapping(oldHash);
        objectsByHash.delete(oldHash);
    }
}
