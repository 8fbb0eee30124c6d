/*
 * Reports through one method whether a feature is supported.
 */
package com.renvelia.devicefingerprint.datacollectors;

public interface SupportProvider {
    boolean isSupported();
}
