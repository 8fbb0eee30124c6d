/*
 * Factory producing a RequestSigner on each get call. The no-argument constructor wires in the
 * shared ReportUseCaseFactory and SignalUseCaseFactory instances, so every get creates a fresh
 * HexEncryptor and then a fresh SecureRandomStringUseCase, in argument order, and passes both to
 * the new signer.
 */
package com.renvelia.devicefingerprint.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FingerprintUseCase implements Factory {
    public final Provider<HexEncryptor> hexEncryptorProvider;
    public final Provider<SecureRandomStringUseCase> randomStringProvider;

    public FingerprintUseCase() {
        ReportUseCaseFactory reportUseCaseFactory = ReportUseCaseFactory.InstanceHolder.INSTANCE;
        SignalUseCaseFactory signalUseCaseFactory = SignalUseCaseFactory.InstanceHolder.INSTANCE;
        this.hexEncryptorProvider = reportUseCaseFactory;
        this.randomStringProvider = signalUseCaseFactory;
    }

    public static FingerprintUseCase create() {
        return new FingerprintUseCase();
    }

    @Override
    public final Object get() {
        return new RequestSigner(this.hexEncryptorProvider.get(), this.randomStringProvider.get());
    }
}
