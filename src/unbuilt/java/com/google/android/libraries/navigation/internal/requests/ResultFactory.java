/*
 * Adapts a provider, which must be a PaintConfigBuilderProvider, into an f_2 whose a() returns
 * that provider's result as a PaintConfigFactoryContract. The result is passed through j_2.d
 * first.
 */
package com.google.android.libraries.navigation.internal.requests;

public final class ResultFactory implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 provider;

    public ResultFactory(com.google.android.libraries.navigation.internal.afp.a_2 provider) {
        this.provider = provider;
    }

    /**
     * A value of another type passes j_2.d and then fails the cast with a ClassCastException.
     */
    public static PaintConfigFactoryContract checkedCast(Object instance) {
        com.google.android.libraries.navigation.internal.aes.j_2.d(instance);
        return (PaintConfigFactoryContract) instance;
    }

    @Override public final PaintConfigFactoryContract a() {
        // A provider of any other class fails this cast with a ClassCastException.
        return checkedCast(((PaintConfigBuilderProvider) this.provider).a());
    }
}
