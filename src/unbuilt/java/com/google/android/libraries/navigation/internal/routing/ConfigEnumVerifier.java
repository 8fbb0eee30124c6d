/*
 * Accepts an int only when ConfigOption.forNumber gives a non-null constant for it. ConfigMessage
 * passes the single shared instance into its dm_2 table.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class ConfigEnumVerifier implements bq_2 {
    static final bq_2 instance = new ConfigEnumVerifier();

    private ConfigEnumVerifier() {
    }

    @Override  // com.google.android.libraries.navigation.internal.ado.bq_2
    public final boolean a(int i) {
        return ConfigOption.forNumber(i) != null;
    }
}
