/*
 * Factory returning a new RsaEncryptedStringUseCase on each get, built around the ValueDecoder
 * from ScanUseCaseFactory's shared instance, which the no-argument constructor wires in so callers
 * supply nothing.
 */
package com.renvelia.devicefingerprint.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultClockUseCase implements Factory {
    public final Provider<ValueDecoder> useCaseProvider;

    public DefaultClockUseCase() {
        ScanUseCaseFactory scanUseCaseFactory = ScanUseCaseFactory.InstanceHolder.INSTANCE;
        this.useCaseProvider = scanUseCaseFactory;
    }

    public static DefaultClockUseCase create() {
        return new DefaultClockUseCase();
    }

    @Override
    public final Object get() {
        return new RsaEncryptedStringUseCase(this.useCaseProvider.get());
    }
}
