/*
 * Accepts a number only when ConfigType.fromNumber maps it to a nonzero result; Config places the
 * shared instance in its entry array.
 */
package com.google.android.libraries.navigation.internal.ds;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ConfigFieldVerifier implements bq_2 {
    static final bq_2 VERIFIER = new ConfigFieldVerifier();

    private ConfigFieldVerifier() { }

    @Override
    public final boolean a(int number) {
        return (ConfigType.fromNumber(number) != 0);
    }
}
