/*
 * Read-only holder for a remote configuration's name, type and condition expression, built by
 * RemoteConfigurationModelBuilder and matched by name in RemoteConfigurationSetter.
 */
package io.rollout.remoteconfiguration;

public class RemoteConfigurationModel {

    private String name;

    private RemoteConfigurationBase.Type type;

    private String condition;

    public RemoteConfigurationModel(String name, RemoteConfigurationBase.Type type, String condition) {
        this.name = name;
        this.type = type;
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    public String getName() {
        return name;
    }

    public RemoteConfigurationBase.Type getType() {
        return type;
    }

}
