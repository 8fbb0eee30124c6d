/*
 * Registry of remote configurations keyed by name that announces changes through a pubsub. Adding
 * a variable publishes remoteVariableAddedEvent with the variable as its data;
 * RemoteConfigurationSetter uses this event to attach conditions and
 * RemoteConfigurationFreezeDispatcher uses it to set freeze levels on late arrivals. Clearing
 * publishes remoteVariablesClearedEvent with null data.
 */
package io.rollout.remoteconfiguration;

import io.rollout.events.Pubsub;
import io.rollout.utils.NamespaceFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigurationRepository {

    public static String remoteVariableAddedEvent = "io.rollout.remoteVariables.remoteVariableAddedEvent";
    public static String remoteVariablesClearedEvent = "io.rollout.remoteVariables.remoteVariablesClearedEvent";
    private Pubsub<RemoteConfigurationBase> pubsub;
    private ConcurrentHashMap<String, RemoteConfigurationBase> remoteVariables;

    public RemoteConfigurationRepository(Pubsub<RemoteConfigurationBase> pubsub) {
        this.pubsub = pubsub;
        this.remoteVariables = new ConcurrentHashMap<>();
    }

    public void addRemoteVariable(RemoteConfigurationBase remoteVariable, String name) {
        // A name already on the variable wins over the argument. The map key is the resulting
        // name, so a second variable with the same name replaces the first.
        if (remoteVariable.getName() == null) {
            remoteVariable.setName(name);
        }
        remoteVariables.put(remoteVariable.getName(), remoteVariable);
        // The event is published after the put, so the map already holds the variable when
        // listeners run.
        pubsub.publish(remoteVariableAddedEvent, remoteVariable);
    }

    public void clearAll() {
        remoteVariables.clear();
        pubsub.publish(remoteVariablesClearedEvent, null);
    }

    public ConcurrentHashMap<String, RemoteConfigurationBase> getAllRemoteVariables() {
        // Returns the live map and not a copy.
        return remoteVariables;
    }

    public RemoteConfigurationBase getRemoteVariableByName(String name) {
        return remoteVariables.get(name);
    }

    public Collection<RemoteConfigurationBase> getRemoteVariablesForNamespace(String namespace) {
        // A null namespace means no filtering, and a copy of all values is returned.
        if (namespace == null) {
            return new ArrayList<RemoteConfigurationBase>(getAllRemoteVariables().values());
        }
        NamespaceFilter namespaceFilter = new NamespaceFilter();
        List<RemoteConfigurationBase> filteredRemoteVariables = new ArrayList<RemoteConfigurationBase>(getAllRemoteVariables().values());
        List<RemoteConfigurationBase> toBeExcluded = new ArrayList<>();

        // Exclusions are collected first and removed after the loop, because removing from an
        // ArrayList while iterating over it in a for-each loop throws
        // ConcurrentModificationException.
        for (RemoteConfigurationBase remoteVariable : filteredRemoteVariables) {
            if (!namespaceFilter.isEntityInNamespace(namespace, remoteVariable.getName())) {
                toBeExcluded.add(remoteVariable);
            }
        }

        filteredRemoteVariables.removeAll(toBeExcluded);
        return filteredRemoteVariables;
    }
}
