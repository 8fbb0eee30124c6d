/*
 * Binding that turns the Context from the wrapped provider into a ContextHelpers object via
 * ContextHelpers.from, resolving the Context again on every get call.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.settings.ContextHelpers;

public final class ContextHelperProvider implements BindingFactory {
    private final Provider2 provider;

    public ContextHelperProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        return ContextHelpers.from((Context)provider.get());
    }
}
