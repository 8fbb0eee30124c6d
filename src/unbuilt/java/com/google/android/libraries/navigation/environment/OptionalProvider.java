package com.google.android.libraries.navigation.environment;

/**
 * Provider that wraps a lazily resolved delegate.
 */
public final class OptionalProvider implements com.google.android.libraries.navigation.internal.aes.k_2 {

    /**
     * This is the delegate that a() passes to e_2.b before wrapping the result.
     */
    private final com.google.android.libraries.navigation.internal.aes.k_2 delegate;

    /**
     * Creates a new Provider around the given delegate.
     *
     * @param delegate the delegate provider to use
     */
    public OptionalProvider(com.google.android.libraries.navigation.internal.aes.k_2 delegate) {
        // This check runs before the field is assigned, so a delegate it rejects is never stored.
        com.google.android.libraries.navigation.internal.aes.j_2.b(delegate);
        this.delegate = delegate;
    }

    /**
     * Returns the wrapped lazy delegate.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.yg.ao_2 a() {
        // Unlike NonNullProvider, this never calls delegate.a() itself; it wraps whatever e_2.b
        // returns for the delegate.
        return com.google.android.libraries.navigation.internal.yg.ao_2.i(com.google.android.libraries.navigation.internal.aes.e_2.b(delegate));
    }
}
