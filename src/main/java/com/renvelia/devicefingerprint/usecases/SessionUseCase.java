/*
 * Factory building an EncryptedDeviceDataUseCase on each get from a RequestSigner, an
 * RsaEncryptedStringUseCase and a ValueDecoder, pulled from three providers; only the first two
 * come from the caller.
 */
package com.renvelia.devicefingerprint.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionUseCase implements Factory {
    public final Provider<RequestSigner> firstProvider;
    public final Provider<RsaEncryptedStringUseCase> secondProvider;
    public final Provider<ValueDecoder> thirdProvider;

    /**
     * Being raw, the first parameter goes unchecked: a provider of another type fails with a
     * ClassCastException only when get runs.
     */
    public SessionUseCase(Provider provider, DefaultClockUseCase provider2) {
        ScanUseCaseFactory scanUseCaseFactory = ScanUseCaseFactory.InstanceHolder.INSTANCE;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = scanUseCaseFactory;
    }

    public static SessionUseCase create(Provider provider, DefaultClockUseCase provider2) {
        return new SessionUseCase(provider, provider2);
    }

    @Override
    public final Object get() {
        return new EncryptedDeviceDataUseCase(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
