/*
 * Boolean switches for sending the map instance id in quota events and using its TTL.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface ClientSignalsFlags {
    boolean isSendMapInstanceIdInQuotaEvent();

    boolean isUseMapInstanceIdTtl();
}
