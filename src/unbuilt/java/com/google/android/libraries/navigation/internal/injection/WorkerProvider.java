/*
 * Stateless binding that returns a new ValueHolder with a null value on every get, so each caller
 * gets its own holder.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.common.ValueHolder;

public final class WorkerProvider implements BindingFactory {
    @Override
    public final Object get(){
        return new ValueHolder(null);
    }
}
