package com.renvelia.devicefingerprint.usecases;

import dagger.internal.Factory;

/**
 * Singleton factory; every get call hands out the one ValueDecoder.
 */
public final class ScanUseCaseFactory implements Factory {
    public static final class InstanceHolder {
        public static final ScanUseCaseFactory INSTANCE = new ScanUseCaseFactory();
    }

    @Override
    public final Object get() {
        return ValueDecoder.INSTANCE;
    }
}
