/*
 * A factory whose get() returns a new PromptFactory wrapping the same three providers each time.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class PromptFactoryProvider implements Factory {
    private final Provider contextProvider;
    private final Provider registryProvider;
    private final Provider optionalProvider;

    public PromptFactoryProvider(
            Provider context,
            Provider registry,
            Provider optionalIntProvider) {
        // No null checks happen here; a null provider only fails when get() builds the
        // PromptFactory, which requires all three.
        contextProvider = context;
        registryProvider = registry;
        optionalProvider = optionalIntProvider;
    }

    @Override
    public final PromptFactory get() {
        return new PromptFactory(
                contextProvider,
                registryProvider,
                optionalProvider
        );
    }
}
