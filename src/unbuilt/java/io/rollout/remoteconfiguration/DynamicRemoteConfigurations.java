/*
 * Returns a remote configuration's value, or a default supplied by the caller when the
 * configuration reports that it fell back to its own default, with typed wrappers for boolean,
 * double, int and String.
 */
package io.rollout.remoteconfiguration;

public class DynamicRemoteConfigurations {

    public DynamicRemoteConfigurations() {
    }

    private static Object valueOrDefault(RemoteConfigurationBase remoteConfiguration, Object aDefault) {
        // getValue must run before isUsingDefault, because an evaluation resets the usingDefault
        // flag and then sets it again; reading the flag first would give the state from the
        // previous evaluation.
        Object value = remoteConfiguration.getValue();
        return remoteConfiguration.isUsingDefault() ? aDefault : value;
    }

    public boolean dynamicBoolean(
            RemoteConfigurationBase<Boolean> remoteConfiguration,
            boolean aDefault) {
        return (Boolean) valueOrDefault(remoteConfiguration, aDefault);
    }

    public double dynamicDouble(
            RemoteConfigurationBase<Double> remoteConfiguration,
            double aDefault) {
        return (Double) valueOrDefault(remoteConfiguration, aDefault);
    }

    public int dynamicInt(
            RemoteConfigurationBase<Integer> remoteConfiguration,
            int aDefault) {
        return (Integer) valueOrDefault(remoteConfiguration, aDefault);
    }

    public String dynamicString(
            RemoteConfigurationBase<String> remoteConfiguration,
            String aDefault) {
        return (String) valueOrDefault(remoteConfiguration, aDefault);
    }

}
