/*
 * Flag holding a long that turns its stored string form into a Long, logging and returning null
 * when the text is not a valid long.
 */
package com.google.android.gms.internal.auth;

import io.sentry.android.core.SentryLogcatAdapter;

final class zzcv extends zzdc {
    zzcv(zzcz config, String name, Long value, boolean noncommittedResult) {
        super(config, name, value, true, null);
    }

    @Override // com.google.android.gms.internal.auth.zzdc
    final Object zza(Object value) {
        try {
            // "42" gives 42L; "4.2" throws and falls to the catch.
            return Long.valueOf(Long.parseLong((String) value));
        } catch (NumberFormatException e) {
            SentryLogcatAdapter.d("PhenotypeFlag", "Invalid long value for " + super.zzc() + ": " + ((String) value));
            return null;
        }
    }
}
