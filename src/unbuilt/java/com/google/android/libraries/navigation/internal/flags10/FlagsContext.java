/*
 * Value object pairing the Android context with the hermetic file overrides; Flag.initialize
 * builds one and stores it in Flag.flagsContext.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.content.Context;

import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class FlagsContext extends FlagsContextBase {
    public final Context context;
    public final bs_2 hermeticFileOverrides;

    public FlagsContext(Context context, bs_2 supplier) {
        this.context = context;
        this.hermeticFileOverrides = supplier;
    }

    @Override // com.google.android.libraries.navigation.internal.flags10.FlagsContextBase
    public final Context getContext() {
        return this.context;
    }

    @Override // com.google.android.libraries.navigation.internal.flags10.FlagsContextBase
    public final bs_2 getHermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof FlagsContextBase) {
                FlagsContextBase flagsContext = (FlagsContextBase) obj;
                // Matches any FlagsContextBase with an equal context and equal overrides, read
                // through its getters, so other subclasses can compare equal.
                if (this.context.equals(flagsContext.getContext()) && this.hermeticFileOverrides.equals(flagsContext.getHermeticFileOverrides())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003, so equal contexts and overrides
        // give the same hash, as equals requires.
        return ((this.context.hashCode() ^ 1000003) * 1000003) ^ this.hermeticFileOverrides.hashCode();
    }

    public final String toString() {
        bs_2 supplier = this.hermeticFileOverrides;
        return "FlagsContext{context=" + this.context.toString() + ", hermeticFileOverrides=" + supplier + "}";
    }
}
