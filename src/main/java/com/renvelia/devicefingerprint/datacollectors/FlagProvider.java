/*
 * Reports through one method whether a feature is enabled.
 */
package com.renvelia.devicefingerprint.datacollectors;

public interface FlagProvider {
    boolean isEnabled();
}
