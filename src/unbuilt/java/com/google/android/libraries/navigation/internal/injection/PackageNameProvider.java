/*
 * Binding that reads the package name from the Context inside an already-bound ContextHolder and
 * rejects a null result.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.binding.InstanceBinding;
import com.google.android.libraries.navigation.internal.datastore.ContextHolder;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class PackageNameProvider implements BindingFactory {
    private final Provider2 provider;

    public PackageNameProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        // The provider must be an InstanceBinding holding a ContextHolder, since its instance
        // field is read directly, and checkNotNull then makes a null package name fail here.
        String packageName = ((ContextHolder)((InstanceBinding)provider).instance).context.getPackageName();
        Checks.checkNotNull(packageName);
        return packageName;
    }
}
