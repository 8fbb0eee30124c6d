/*
 * Binding that adapts a RefreshSource into a Refreshable callback, resolving the source from the
 * wrapped provider each time get is called.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.mapui.Refreshable;
import com.google.android.libraries.navigation.internal.updates.RefreshSource;

public final class CallbackProvider implements BindingFactory {
    private final Provider2 provider;

    public CallbackProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        // The method reference binds to the source resolved right now, so each call to get yields
        // a new Refreshable tied to that particular instance.
        return (Refreshable)((RefreshSource)provider.get())::refresh;
    }
}
