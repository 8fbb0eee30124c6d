package com.google.android.libraries.navigation.environment;

/**
 * Provider that requires a non-null delegate and wraps the value the delegate yields.
 */
final class NonNullProvider implements com.google.android.libraries.navigation.internal.aes.k_2 {

    /**
     * Only this delegate is read, and it is called again on every call to a().
     */
    private final com.google.android.libraries.navigation.internal.aes.k_2 delegate;

    /**
     * Creates a new Provider wrapper around the given delegate.
     *
     * @param delegate the delegate provider to use
     */
    public NonNullProvider(com.google.android.libraries.navigation.internal.aes.k_2 delegate) {
        // This check runs before the field is assigned, so a delegate it rejects is never stored.
        com.google.android.libraries.navigation.internal.aes.j_2.b(delegate);
        this.delegate = delegate;
    }

    /**
     * Returns the delegate's value, wrapped.
     */
    @Override
    public final Object a() {
        // The delegate is called on every call, so any caching depends on the delegate itself.
        return com.google.android.libraries.navigation.internal.yg.ao_2.i(delegate.a());
    }
}
