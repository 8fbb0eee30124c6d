/*
 * Builds two boolean config flags in the static initializer, both keyed with the same FormatterKey
 * and package string. Each accessor fetches its flag with get() and unboxes the result.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.flags5.ConfigFlag;
import com.google.android.libraries.navigation.internal.flags5.FlagFactory;
import com.google.android.libraries.navigation.internal.collections.FormatterKey;
import com.google.android.libraries.navigation.internal.collections.SharedEmptySet;

public final class DataDrivenStylingFlagsImpl implements DataDrivenStylingFlags {
    public static final ConfigFlag datasetsEnabledFlag;
    public static final ConfigFlag mapsApiPipeEnabledFlag;

    static {
        SharedEmptySet sharedEmptySet = SharedEmptySet.instance;
        // Built once and shared by both flags.
        FormatterKey formatterKey = FormatterKey.of("MAPS_API", "GMM_REALTIME_COUNTERS");
        // Both flags pass false as the second argument and true as the last.
        datasetsEnabledFlag = FlagFactory.createBooleanFlag("DataDrivenStyling__datasets_enabled", false, "com.google.android.gms.maps", formatterKey, true);
        mapsApiPipeEnabledFlag = FlagFactory.createBooleanFlag("DataDrivenStyling__maps_api_pipe_enabled", false, "com.google.android.gms.maps", formatterKey, true);
    }

    @Override // com.google.android.libraries.navigation.internal.flags2.DataDrivenStylingFlags
    public final boolean isDatasetsEnabled() {
        // A null from get() makes unboxing throw NullPointerException.
        return ((Boolean) datasetsEnabledFlag.get()).booleanValue();
    }

    @Override // com.google.android.libraries.navigation.internal.flags2.DataDrivenStylingFlags
    public final boolean isMapsApiPipeEnabled() {
        return ((Boolean) mapsApiPipeEnabledFlag.get()).booleanValue();
    }
}
