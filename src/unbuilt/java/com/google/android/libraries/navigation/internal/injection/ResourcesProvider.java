/*
 * Binding that returns the Resources of an already-bound ContextHolder, failing on a null result.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.binding.InstanceBinding;
import com.google.android.libraries.navigation.internal.datastore.ContextHolder;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class ResourcesProvider implements BindingFactory {
    private final Provider2 provider;

    public ResourcesProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        // The InstanceBinding's instance field is read directly, so the provider must be an
        // InstanceBinding whose value is a ContextHolder; any other type throws
        // ClassCastException.
        Resources resources = ((ContextHolder)(((InstanceBinding)provider).instance)).getResources();
        // checkNotNull makes a missing Resources object fail during injection rather than in a
        // consumer.
        Checks.checkNotNull(resources);
        return resources;
    }
}
