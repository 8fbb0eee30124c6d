/*
 * Looks up flag values by name, each falling back to a caller-supplied default.
 */
package io.rollout.client;

public interface DynamicAPI {

    boolean isEnabled(String flagName, boolean defaultValue);

    int getInt(String flagName, int defaultValue);

    String getValue(String flagName, String defaultValue);
}
