/*
 * Stores a delegate that j_2.b is applied to at construction. Unlike NonNullProvider, its a()
 * never calls the delegate's own a(), so nothing is resolved when a() runs.
 */
package com.google.android.libraries.navigation.environment;

final class ValueProvider implements com.google.android.libraries.navigation.internal.aes.k_2 {

    private final com.google.android.libraries.navigation.internal.aes.k_2 delegate;

    public ValueProvider(com.google.android.libraries.navigation.internal.aes.k_2 delegate) {
        com.google.android.libraries.navigation.internal.aes.j_2.b(delegate);
        this.delegate = delegate;
    }

    // Wraps the delegate provider itself, not the value it yields.
    @Override
    public final Object a() {
        return com.google.android.libraries.navigation.internal.yg.ao_2.i(delegate);
    }
}
