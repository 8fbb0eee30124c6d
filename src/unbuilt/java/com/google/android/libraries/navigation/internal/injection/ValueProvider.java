/*
 * Binding that returns the value field of an OptionsBundle held by an already-bound
 * InstanceBinding.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.binding.InstanceBinding;
import com.google.android.libraries.navigation.internal.datastore.OptionsBundle;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class ValueProvider implements BindingFactory {
    private final Provider2 provider;

    public ValueProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        // The instance is read directly instead of through get; a provider that is not an
        // InstanceBinding holding an OptionsBundle throws ClassCastException.
        return ((OptionsBundle)((InstanceBinding)provider).instance).value;
    }
}
