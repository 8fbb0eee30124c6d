/*
 * Adds double, float and boolean field access at an offset within a target object on top of zzhh's
 * raw accessors. Doubles and floats are stored as their long and int bit patterns through the
 * inherited zzj, zzi, zzn and zzm, so every value round-trips unchanged. Boolean access picks
 * between two zzhi helpers based on zzhi.zza.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhg extends zzhh {
    zzhg(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // com.google.android.gms.internal.auth.zzhh
    public final double zza(Object target, long offset) {
        // For example, the long bits 0x3FF0000000000000 read back as 1.0.
        return Double.longBitsToDouble(zzj(target, offset));
    }

    @Override // com.google.android.gms.internal.auth.zzhh
    public final float zzb(Object target, long offset) {
        return Float.intBitsToFloat(zzi(target, offset));
    }

    @Override // com.google.android.gms.internal.auth.zzhh
    public final void zzc(Object target, long offset, boolean value) {
        if (zzhi.zza) {
            zzhi.access$5800(target, offset, value);
        } else {
            zzhi.access$5900(target, offset, value);
        }
    }

    @Override // com.google.android.gms.internal.auth.zzhh
    public final void zzd(Object target, long offset, double value) {
        zzn(target, offset, Double.doubleToLongBits(value));
    }

    @Override // com.google.android.gms.internal.auth.zzhh
    public final void zze(Object target, long offset, float value) {
        zzm(target, offset, Float.floatToIntBits(value));
    }

    @Override // com.google.android.gms.internal.auth.zzhh
    public final boolean zzf(Object target, long offset) {
        return zzhi.zza ? zzhi.zzq(target, offset) : zzhi.zzr(target, offset);
    }
}
