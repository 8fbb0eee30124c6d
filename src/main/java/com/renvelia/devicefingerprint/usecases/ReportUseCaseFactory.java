/*
 * Factory held as one shared instance in InstanceHolder that returns a new HexEncryptor on every
 * get; FingerprintUseCase uses it.
 */
package com.renvelia.devicefingerprint.usecases;

import dagger.internal.Factory;

public final class ReportUseCaseFactory implements Factory {
    public static final class InstanceHolder {
        public static final ReportUseCaseFactory INSTANCE = new ReportUseCaseFactory();
    }

    @Override
    public final Object get() {
        return new HexEncryptor();
    }
}
