/*
 * Creates the single dark-mode flag in the static initializer and returns its unboxed value on
 * each call.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.flags5.ConfigFlag;
import com.google.android.libraries.navigation.internal.flags5.FlagFactory;
import com.google.android.libraries.navigation.internal.collections.FormatterKey;
import com.google.android.libraries.navigation.internal.collections.SharedEmptySet;

public final class DarkModeFlagsImpl implements DarkModeFlags {
    public static final ConfigFlag darkModeEnabledFlag;

    static {
        SharedEmptySet sharedEmptySet = SharedEmptySet.instance;
        // Unlike the other flag classes in this package, this flag passes true as the second
        // argument, and the FormatterKey is built inline.
        darkModeEnabledFlag = FlagFactory.createBooleanFlag("DarkMode__dark_mode_enabled", true, "com.google.android.gms.maps", FormatterKey.of("MAPS_API", "GMM_REALTIME_COUNTERS"), true);
    }

    @Override // com.google.android.libraries.navigation.internal.flags2.DarkModeFlags
    public final boolean isDarkModeEnabled() {
        // Throws NullPointerException if get() yields null.
        return ((Boolean) darkModeEnabledFlag.get()).booleanValue();
    }
}
