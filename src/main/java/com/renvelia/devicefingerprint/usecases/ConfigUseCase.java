/*
 * Factory that, on each get call, asks the injected provider for a Gson and wraps it in a new
 * GsonHolder; create is a static shorthand for the constructor.
 */
package com.renvelia.devicefingerprint.usecases;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigUseCase implements Factory {
    public final Provider<Gson> gsonProvider;

    public ConfigUseCase(Provider<Gson> provider) {
        this.gsonProvider = provider;
    }

    public static ConfigUseCase create(Provider<Gson> provider) {
        return new ConfigUseCase(provider);
    }

    @Override
    public final Object get() {
        return new GsonHolder(this.gsonProvider.get());
    }
}
