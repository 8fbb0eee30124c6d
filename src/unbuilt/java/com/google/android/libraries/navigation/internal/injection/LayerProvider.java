/*
 * Stateless binding whose get always returns the shared AbsentValue.INSTANCE, binding the
 * dependency to an absent value.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.common.AbsentValue;

public final class LayerProvider implements BindingFactory {
    @Override
    public final Object get(){
        return AbsentValue.INSTANCE;
    }
}
