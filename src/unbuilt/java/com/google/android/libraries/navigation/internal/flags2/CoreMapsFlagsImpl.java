/*
 * Builds two boolean config flags in the static initializer, sharing one FormatterKey and package
 * string. One accessor returns its flag's value. The other only evaluates its flag and returns
 * nothing.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.flags5.ConfigFlag;
import com.google.android.libraries.navigation.internal.flags5.FlagFactory;
import com.google.android.libraries.navigation.internal.collections.FormatterKey;
import com.google.android.libraries.navigation.internal.collections.SharedEmptySet;

public final class CoreMapsFlagsImpl implements CoreMapsFlags {
    public static final ConfigFlag agmmAreaStyleTextureShaderFlag;
    public static final ConfigFlag mapcoreInitV3Flag;

    static {
        SharedEmptySet sharedEmptySet = SharedEmptySet.instance;
        // One key shared by both flags below.
        FormatterKey formatterKey = FormatterKey.of("MAPS_API", "GMM_REALTIME_COUNTERS");
        // Both flags pass false as the second argument and true as the last.
        agmmAreaStyleTextureShaderFlag = FlagFactory.createBooleanFlag("CoreMaps__enable_agmm_area_style_texture_shader", false, "com.google.android.gms.maps", formatterKey, true);
        mapcoreInitV3Flag = FlagFactory.createBooleanFlag("CoreMaps__enable_mapcore_init_v3", false, "com.google.android.gms.maps", formatterKey, true);
    }

    /**
     * Fetches the flag with get() and unboxes it but discards the result, so callers cannot learn
     * the value through this method.
     */
    @Override // com.google.android.libraries.navigation.internal.flags2.CoreMapsFlags
    public final void evaluateAgmmAreaStyleTextureShader() {
        ((Boolean) agmmAreaStyleTextureShaderFlag.get()).booleanValue();
    }

    @Override // com.google.android.libraries.navigation.internal.flags2.CoreMapsFlags
    public final boolean isMapcoreInitV3Enabled() {
        // A null from get() makes unboxing throw NullPointerException.
        return ((Boolean) mapcoreInitV3Flag.get()).booleanValue();
    }
}
