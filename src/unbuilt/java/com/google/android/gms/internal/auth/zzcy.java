/*
 * Flag whose string value is Base64 text that is decoded to bytes and handed to zzhr.zzk; bad
 * input is logged and gives null.
 */
package com.google.android.gms.internal.auth;

import android.util.Base64;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;

final class zzcy extends zzdc {

    final zzhu zza;

    zzcy(zzcz config, String name, Object defaultValue, boolean nonCommitted, zzhu parser, byte[] bytes) {
        // the flag name is fixed; the given name is not used
        super(config, "getTokenRefactor__blocked_packages", defaultValue, true, null);
        zza = parser;
    }

    @Override // com.google.android.gms.internal.auth.zzdc
    final Object zza(Object value) {
        try {
            // Flags 3 combine NO_PADDING and NO_WRAP; malformed text makes decode throw
            // IllegalArgumentException, caught below together with any IOException from zzk.
            byte[] decoded = Base64.decode((String) value, 3);
            return zzhr.zzk(decoded);
        } catch (IOException | IllegalArgumentException e) {
            SentryLogcatAdapter.d("PhenotypeFlag", "Invalid byte[] value for " + super.zzc() + ": " + ((String) value));
            return null;
        }
    }
}
