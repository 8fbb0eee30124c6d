/*
 * Binding that pulls the Event2 out of the MetricsHolder supplied by the wrapped provider and
 * fails at binding time if it is null.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.metrics.MetricsHolder;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class SessionTokenProvider implements BindingFactory {
    private final Provider2 provider;

    public SessionTokenProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        Event2 event2 = ((MetricsHolder)provider.get()).getEvent();
        // A null event would otherwise reach consumers; checkNotNull moves the failure point to
        // this binding.
        Checks.checkNotNull(event2);
        return event2;
    }
}
