/*
 * Stateless binding that returns a new EmptyObserverRegistration on every get call; nothing is
 * cached between calls.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.lifecycle2.EmptyObserverRegistration;

public final class ModelProvider implements BindingFactory {
    @Override
    public final Object get(){
        return new EmptyObserverRegistration();
    }
}
