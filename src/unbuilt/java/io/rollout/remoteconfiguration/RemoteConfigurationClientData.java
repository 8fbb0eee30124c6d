/*
 * Keeps remote configuration models in a concurrent map keyed by model name, so adding a model
 * with a name already present replaces the earlier one.
 */
package io.rollout.remoteconfiguration;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigurationClientData {

    private ConcurrentHashMap<String, RemoteConfigurationModel> models = new ConcurrentHashMap<>();

    public RemoteConfigurationClientData() {
    }

    public void addRemoteVariableModel(RemoteConfigurationModel remoteVariable) {
        models.put(remoteVariable.getName(), remoteVariable);
    }

    public ConcurrentHashMap<String, RemoteConfigurationModel> availableRemoteVariableModels() {
        // Returns the live map and not a copy, so changes made by callers show up here.
        return this.models;
    }

    public void setRemoteVariableModels(ArrayList<RemoteConfigurationModel> models) {
        // Adds or replaces each listed model by name; entries not in the list stay in the map.
        for (RemoteConfigurationModel remoteVariableModel : models) {
            this.models.put(remoteVariableModel.getName(), remoteVariableModel);
        }
    }
}
