/*
 * Flag holding a double that parses its stored string into a Double, logging and returning null
 * when parsing fails.
 */
package com.google.android.gms.internal.auth;

import io.sentry.android.core.SentryLogcatAdapter;

final class zzcx extends zzdc {
    zzcx(zzcz config, String name, Double value, boolean nonCommitted) {
        super(config, name, value, true, null);
    }

    @Override // com.google.android.gms.internal.auth.zzdc
    final Object zza(Object value) {
        try {
            // "1e3" gives 1000.0; "abc" throws and lands in the catch.
            return Double.valueOf(Double.parseDouble((String) value));
        } catch (NumberFormatException e) {
            SentryLogcatAdapter.d("PhenotypeFlag", "Invalid double value for " + super.zzc() + ": " + ((String) value));
            return null;
        }
    }
}
