/*
 * Factory kept as one shared instance in NdkInstanceHolder; every get call returns a newly
 * constructed NDKMappers.
 */
package com.renvelia.devicefingerprint.tools;

import dagger.internal.Factory;

public final class NdkToolsFactory implements Factory {
    public static final class NdkInstanceHolder {
        public static final NdkToolsFactory INSTANCE = new NdkToolsFactory();
    }

    @Override
    public final Object get() {
        return new NDKMappers();
    }
}
