/*
 * Stateless binding that creates a new CounterRegistry on every get call; nothing is cached
 * between calls.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.counters.CounterRegistry;

public final class EngineProvider implements BindingFactory {
    @Override
    public final Object get(){
        return new CounterRegistry();
    }
}
