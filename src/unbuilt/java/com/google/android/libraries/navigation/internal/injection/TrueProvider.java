/*
 * Stateless binding that returns the shared boxed Boolean.TRUE on every get call.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;

public final class TrueProvider implements BindingFactory {
    @Override
    public final Object get(){
        return Boolean.TRUE;
    }
}
