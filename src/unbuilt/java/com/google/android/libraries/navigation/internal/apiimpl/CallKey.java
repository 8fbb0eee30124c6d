/*
 * Immutable key that treats two calls as the same when their api, callback and tag all match. The
 * hash is computed once from the same three fields, so equal keys always hash alike. That makes
 * the key fit for hash-based maps and sets.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

import com.google.android.libraries.navigation.internal.util.ObjectUtil;

import java.util.Arrays;

/**
 * Key made of an API, its options and a tag.
 */
public final class CallKey {

    public final com.google.android.libraries.navigation.internal.api.Api api;
    private final com.google.android.libraries.navigation.internal.api.GammaProvider callback;
    private final String tag;
    private final int hash;

    public CallKey(com.google.android.libraries.navigation.internal.api.Api api, com.google.android.libraries.navigation.internal.api.GammaProvider callback,
            String tag) {
        this.api = api;
        this.callback = callback;
        this.tag = tag;
        // Arrays.hashCode accepts null elements, so a key with a null tag still hashes. All three
        // fields are final, which lets the value be cached.
        this.hash = Arrays.hashCode(new Object[]{api, callback, tag});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof CallKey)) {
            return false;
        }
        CallKey key = (CallKey) o;
        // Equality needs all three fields to match under ObjectUtil.equal. For example, the same
        // api and callback with tags "a" and "b" give unequal keys.
        return ObjectUtil.equal(api, key.api) && ObjectUtil.equal(callback, key.callback)
                && ObjectUtil.equal(tag, key.tag);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
