/*
 * Exposes a string-to-string map of properties through one method.
 */
package com.renvelia.devicefingerprint.datacollectors;

import java.util.Map;

public interface PropertyMapProvider {
    Map<String, String> getProperties();
}
