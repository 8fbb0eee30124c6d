/*
 * Builds two boolean config flags once, in the static initializer, and exposes each through an
 * accessor that fetches the flag's value with get() and unboxes it. Both flags share one
 * FormatterKey and the same package string, so they differ only in name.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.flags5.ConfigFlag;
import com.google.android.libraries.navigation.internal.flags5.FlagFactory;
import com.google.android.libraries.navigation.internal.collections.FormatterKey;
import com.google.android.libraries.navigation.internal.collections.SharedEmptySet;

public final class ClientSignalsFlagsImpl implements ClientSignalsFlags {
    public static final ConfigFlag sendMapInstanceIdInQuotaEventFlag;
    public static final ConfigFlag useMapInstanceIdTtlFlag;

    static {
        SharedEmptySet sharedEmptySet = SharedEmptySet.instance;
        // The key is built once and handed to both flags.
        FormatterKey formatterKey = FormatterKey.of("MAPS_API", "GMM_REALTIME_COUNTERS");
        // Both flags here pass false as the second argument and true as the last.
        sendMapInstanceIdInQuotaEventFlag = FlagFactory.createBooleanFlag("ClientSignals__send_map_instance_id_in_quota_event", false, "com.google.android.gms.maps", formatterKey, true);
        useMapInstanceIdTtlFlag = FlagFactory.createBooleanFlag("ClientSignals__use_map_instance_id_ttl", false, "com.google.android.gms.maps", formatterKey, true);
    }

    @Override // com.google.android.libraries.navigation.internal.flags2.ClientSignalsFlags
    public final boolean isSendMapInstanceIdInQuotaEvent() {
        // Unboxing throws NullPointerException if get() yields null, and the cast throws
        // ClassCastException if get() yields something other than a Boolean.
        return ((Boolean) sendMapInstanceIdInQuotaEventFlag.get()).booleanValue();
    }

    @Override // com.google.android.libraries.navigation.internal.flags2.ClientSignalsFlags
    public final boolean isUseMapInstanceIdTtl() {
        return ((Boolean) useMapInstanceIdTtlFlag.get()).booleanValue();
    }
}
