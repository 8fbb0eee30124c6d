package com.google.android.libraries.navigation.internal.routing;

/**
 * Accepts numbers for which {@link RangeCheck#check(int)} yields a non-zero value.
 */
public final class NonZeroValidator implements com.google.android.libraries.navigation.internal.ado.bq_2 {
    public static final com.google.android.libraries.navigation.internal.ado.bq_2 instance = new NonZeroValidator();

    private NonZeroValidator() {
    }

    @Override
    public final boolean a(int number) {
        return RangeCheck.check(number) != 0;
    }
}
