/*
 * Describes a component by name, vendor, integer version and type.
 */
package com.renvelia.devicefingerprint.datacollectors;

public interface DeviceInfoSnapshot {
    String getName();

    String getVendor();

    int getVersion();

    String getType();
}
