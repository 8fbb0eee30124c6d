/*
 * Exposes battery level, charging flag, status, health and plug state, plus a refresh call.
 */
package com.renvelia.devicefingerprint.datacollectors;

public interface BatteryStateProvider {
    int getLevel();

    boolean isCharging();

    String getStatus();

    int getHealth();

    int getPlugged();

    void refresh();
}
