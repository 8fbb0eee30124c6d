/*
 * Factory held as one shared instance in InstanceHolder that returns a new
 * SecureRandomStringUseCase on every get; FingerprintUseCase uses it.
 */
package com.renvelia.devicefingerprint.usecases;

import dagger.internal.Factory;

public final class SignalUseCaseFactory implements Factory {
    public static final class InstanceHolder {
        public static final SignalUseCaseFactory INSTANCE = new SignalUseCaseFactory();
    }

    @Override
    public final Object get() {
        return new SecureRandomStringUseCase();
    }
}
