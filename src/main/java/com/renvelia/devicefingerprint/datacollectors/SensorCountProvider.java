/*
 * Reports a sensor count as an int through one method.
 */
package com.renvelia.devicefingerprint.datacollectors;

public interface SensorCountProvider {
    int getSensorCount();

}
