/*
 * Flag holding a boolean whose string value is turned into true, false or null by two patterns
 * from zzcb.
 */
package com.google.android.gms.internal.auth;

import io.sentry.android.core.SentryLogcatAdapter;

final class zzcw extends zzdc {
    zzcw(zzcz config, String name, Boolean value, boolean nonCommitted) {
        super(config, name, value, true, null);
    }

    @Override // com.google.android.gms.internal.auth.zzdc
    final Object zza(Object value) {
        // zzc is tried first, so text matching both yields true; matching neither logs and gives
        // null.
        if (!zzcb.zzc.matcher((CharSequence) value).matches()) {
            if (zzcb.zzd.matcher((CharSequence) value).matches()) {
                return false;
            }
            SentryLogcatAdapter.d("PhenotypeFlag", "Invalid boolean value for " + super.zzc() + ": " + ((String) value));
            return null;
        }
        return true;
    }
}
