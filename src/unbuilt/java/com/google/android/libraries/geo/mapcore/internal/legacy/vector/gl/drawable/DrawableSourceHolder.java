/*
 * Wraps a proto message set once at construction and returns it unchanged wherever a Provider2 is
 * expected.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.nz.Provider2;

/**
 * Holds a proto message and hands it out through {@link Provider2}.
 */
public final class DrawableSourceHolder implements Provider2 {

    /**
     * Final, so every getMessage call returns this same reference.
     */
    public final ProtoMessage source;

    public DrawableSourceHolder(ProtoMessage source) {
        this.source = source;
    }

    @Override
    public final ProtoMessage getMessage() {
        int mode = DrawableFlags.value;
        return this.source;
    }
}
