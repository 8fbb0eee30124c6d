package com.google.android.libraries.navigation.internal.routing;

/**
 * Accepts numbers for which {@link ModeCheck#check(int)} yields a non-zero value.
 */
final class SetValidator implements com.google.android.libraries.navigation.internal.ado.bq_2 {
    static final com.google.android.libraries.navigation.internal.ado.bq_2 instance = new SetValidator();

    private SetValidator() {
    }

    @Override
    public final boolean a(int number) {
        return ModeCheck.check(number) != 0;
    }
}
