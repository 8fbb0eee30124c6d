/*
 * Binding that builds a new SymbolWrapper around a BonusAdapter configured with the default
 * ThreadChecker and the thread policy current at the moment get is called.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.adapters.BonusAdapter;
import com.google.android.libraries.navigation.internal.adapters.ThreadChecker;
import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.symbols.SymbolWrapper;
import com.google.android.libraries.navigation.internal.threading.ThreadPolicies;
import com.google.android.libraries.navigation.internal.threading.ThreadPolicy;

public final class SymbolProvider implements BindingFactory {
    private final Provider2 provider;

    public SymbolProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        // ThreadPolicies.current is read inside get, not in the constructor, so each wrapper
        // created picks up the policy in effect when it is requested.
        ThreadPolicy icValue = ThreadPolicies.current();
        return new SymbolWrapper(new BonusAdapter(ThreadChecker.DEFAULT, icValue));
    }
}
