/*
 * On each get, wraps a freshly fetched MessageWriter from the provider in a new PathSampler. The
 * provider must return a MessageWriter or the cast fails.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.provision.ContextProvider;
import com.google.android.libraries.navigation.internal.nz.MessageWriter;
import com.google.android.libraries.navigation.internal.ob.PathSampler;
import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class RendererSupplier implements Supplier2 {
    public final ContextProvider rendererFactory;

    public RendererSupplier(ContextProvider supplier) {
        this.rendererFactory = supplier;
    }

    @Override
    public final Object get() {
        return new PathSampler((MessageWriter) this.rendererFactory.get());
    }
}
