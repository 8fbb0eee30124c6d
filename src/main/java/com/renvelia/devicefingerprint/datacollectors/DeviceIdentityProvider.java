/*
 * Exposes build and identity strings such as serial, model, brand and fingerprint. It also gives a
 * boot time as a long and a pair of build properties as a Kotlin Pair.
 */
package com.renvelia.devicefingerprint.datacollectors;

import kotlin.Pair;

public interface DeviceIdentityProvider {
    String getSerial();

    String getModel();

    String getBrand();

    String getHost();

    String getFingerprint();

    String getDisplayId();

    String getBootloader();

    String getHardware();

    String getBoard();

    String getDevice();

    String getTags();

    long getBootTime();

    String getType();

    String getProduct();

    Pair<String, String> getBuildProperties();

}
