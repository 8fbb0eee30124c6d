/*
 * Binding that unwraps an already-bound ContextHolder and wraps it in a new GammaProvider on each
 * get call.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.binding.InstanceBinding;
import com.google.android.libraries.navigation.internal.datastore.ContextHolder;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class ConfigProvider implements BindingFactory {
    private final Provider2 provider;

    public ConfigProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        // The instance field is read directly rather than through get, so the provider passed in
        // must be an InstanceBinding holding a ContextHolder; anything else throws
        // ClassCastException.
        ContextHolder app = (ContextHolder)((InstanceBinding)provider).instance;
        return new GammaProvider(app);
    }
}
