/*
 * Extends zzhh's raw memory access to double, float and boolean fields at a given offset in a
 * target object. Doubles and floats move as their exact bit patterns through the inherited long
 * and int accessors, so no rounding occurs. Boolean reads and writes go to one of two zzhi helper
 * pairs, chosen by zzhi.zza.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhf extends zzhh {
    zzhf(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // com.google.android.gms.internal.auth.zzhh
    public final double zza(Object target, long offset) {
        return Double.longBitsToDouble(zzj(target, offset));
    }

    @Override // com.google.android.gms.internal.auth.zzhh
    public final float zzb(Object target, long offset) {
        return Float.intBitsToFloat(zzi(target, offset));
    }

    @Override // com.google.android.gms.internal.auth.zzhh
    public final void zzc(Object target, long offset, boolean value) {
        // zzf below branches on the same zzhi.zza test, so reads and writes follow the same path.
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
