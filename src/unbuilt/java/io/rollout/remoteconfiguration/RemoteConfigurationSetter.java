/*
 * Attaches condition expressions and the shared parser to remote configurations, based on the
 * latest list of models. setForRemoteVariables stores the list, applies each model's condition to
 * the registered variable of the same name, then removes the conditions of every other registered
 * variable so that those variables fall back to their defaults. Variables registered later get
 * their condition through the repository's added event, which looks them up by name in the stored
 * list.
 */
package io.rollout.remoteconfiguration;

import io.rollout.client.Freeze;
import io.rollout.com.google.common.base.Optional;
import io.rollout.events.Pubsub;
import io.rollout.roxx.Parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

public class RemoteConfigurationSetter {

    RemoteConfigurationRepository repository;
    private Parser parser;
    List<RemoteConfigurationModel> models;

    public RemoteConfigurationSetter(RemoteConfigurationRepository repository, Parser parser, Pubsub pubsub) {
        this.repository = repository;
        this.parser = parser;
        models = new ArrayList<RemoteConfigurationModel>();

        // Runs for each variable added to the repository after construction, using whichever
        // models list is stored at that moment.
        pubsub.addListener(RemoteConfigurationRepository.remoteVariableAddedEvent, new Pubsub.Listener() {
            @Override
            public void onEventReceived(String event, Object data) {
                RemoteConfigurationBase remoteVariable = (RemoteConfigurationBase) data;
                RemoteConfigurationModel model = null;
                Optional<String> condition = Optional.absent();

                if (models != null) {
                    // The first model with a matching name wins; with no match the condition stays
                    // absent, so the variable evaluates to its default.
                    for (RemoteConfigurationModel remoteVariableModel: models) {
                        if (remoteVariableModel.getName().equals(remoteVariable.getName())) {
                            model = remoteVariableModel;
                            break;
                        }
                    }
                }

                if (model != null) {
                  condition = Optional.of(model.getCondition());
                }

                applyCondition(remoteVariable, condition);
            }
        });
    }

    public void setForRemoteVariables(List<RemoteConfigurationModel> models) {
        List<String> updatedRemoteVariablesNames = new ArrayList<String>();
        // The list is stored before it is applied, so variables added after this call are matched
        // against the new list.
        this.models = models;

        for (RemoteConfigurationModel model : models) {
            RemoteConfigurationBase remoteVariable = repository.getRemoteVariableByName(model.getName());
            // A model whose variable is not registered yet is skipped here; the listener applies
            // it once that variable is added.
            if (remoteVariable != null) {
                applyCondition(remoteVariable, Optional.of(model.getCondition()));
                updatedRemoteVariablesNames.add(model.getName());
            }
        }

        // Clearing old conditions if no longer exists in new schema
        clearStaleConditions(updatedRemoteVariablesNames);
    }

    public void unfreeze(Collection<RemoteConfigurationBase> remoteVariables, Freeze freeze) {
        for (RemoteConfigurationBase remoteVariable : remoteVariables) {
            remoteVariable.unfreeze(freeze);
        }
    }

    private void clearStaleConditions(List<String> updatedRemoteVariablesNames) {
        // Runs over every registered name, including those the new models also cover, but the
        // contains check below skips the names just updated.
        Enumeration<String> cachedRemoteVariablesNames = repository.getAllRemoteVariables().keys();

        while (cachedRemoteVariablesNames.hasMoreElements()) {
            String name = cachedRemoteVariablesNames.nextElement();
            RemoteConfigurationBase remoteVariable = repository.getRemoteVariableByName(name);
            // For example, if the models name only "a" while the repository holds "a" and "b",
            // then "b" loses its condition and resets to its default. The null check skips names
            // whose entry is gone by the time of the lookup.
            if (!updatedRemoteVariablesNames.contains(name) && remoteVariable != null) {
                applyCondition(remoteVariable, Optional.<String>absent());
                remoteVariable.resetToDefault();
            }
        }
    }

    private void applyCondition(RemoteConfigurationBase remoteVariable, Optional<String> condition) {
        // The parser is set together with every condition, absent ones included, so a variable
        // already has a parser when a condition arrives.
        remoteVariable.setParser(parser);
        remoteVariable.setCondition(condition);
    }
}
