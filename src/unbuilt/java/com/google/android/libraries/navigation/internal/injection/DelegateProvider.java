/*
 * Binding that wraps an already-bound MarkerMetrics instance in a new MetricsDelegate each time
 * get is called.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.binding.InstanceBinding;
import com.google.android.libraries.navigation.internal.datastore.MarkerMetrics;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class DelegateProvider implements BindingFactory {
    private final Provider2 provider;

    public DelegateProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        // The provider must be an InstanceBinding whose instance is a MarkerMetrics; its field is
        // read directly, bypassing get.
        MarkerMetrics markerMetrics = (MarkerMetrics)((InstanceBinding)provider).instance;
        return new MetricsDelegate(markerMetrics);
    }
}
