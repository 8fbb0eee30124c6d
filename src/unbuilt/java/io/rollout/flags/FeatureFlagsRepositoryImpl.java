/*
 * Keeps flags in a concurrent map keyed by name and announces changes on a shared pubsub. Adding a
 * flag publishes flagAddedEvent with the flag, and clearing publishes flagsCleared with a null
 * payload. The setter, freeze manager and overrides classes subscribe to the add event. A
 * namespace lookup returns a new list, so changing it does not touch the repository.
 */
package io.rollout.flags;

import io.rollout.context.Context;
import io.rollout.events.Pubsub;
import io.rollout.roxx.EvaluationContext;
import io.rollout.utils.NamespaceFilter;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FeatureFlagsRepositoryImpl implements FeatureFlagsRepository {
    private Pubsub<RoxStringBase> pubsub;

    private ConcurrentHashMap<String, RoxStringBase> flagsByName;

    public FeatureFlagsRepositoryImpl(Pubsub<RoxStringBase> pubsub) {
        this.pubsub = pubsub;
        this.flagsByName = new ConcurrentHashMap<>();
    }

    @Override
    public void addFeatureFlag(RoxStringBase flag, String name) {
        // The name is set on the flag before it becomes the key, so key and flag name match. A
        // repeated name replaces the earlier flag but still publishes an add event.
        flag.setName(name);
        flagsByName.put(flag.getName(), flag);
        pubsub.publish("io.rollout.flags.flagAddedEvent", flag);
    }

    @Override
    public void clearAll() {
        flagsByName.clear();
        pubsub.publish("io.rollout.flags.flagsCleared", null);
    }

    @Override
    public ConcurrentHashMap<String, RoxStringBase> getAllFlags() {
        // Returns the live map rather than a copy, so changes made through it change the
        // repository.
        return flagsByName;
    }

    @Override
    public RoxStringBase getFeatureFlagByName(String name) {
        return flagsByName.get(name);
    }

    @Override
    public Collection<RoxStringBase> getFlagsForNamespace(String namespace) {
        Collection<RoxStringBase> result;

        // A null namespace selects every flag.
        if (namespace == null) {
            result = new ArrayList<>(getAllFlags().values());
        } else {
            NamespaceFilter namespaceFilter = new NamespaceFilter();
            result = new ArrayList<>(getAllFlags().values());
            List<RoxStringBase> flagsToDelete = new ArrayList<>();
            // Non-matching flags are collected first and removed after the loop, because removing
            // from an ArrayList inside a for-each loop would throw.
            for (RoxStringBase flag : (List<RoxStringBase>) result) {
                if (!namespaceFilter.isEntityInNamespace(namespace, flag.getName())) {
                    flagsToDelete.add(flag);
                }
            }
            result.removeAll(flagsToDelete);
        }
        return result;
    }

    @Override
    public String getValueForFeatureFlagByName(String name, Context user, EvaluationContext condition){
        String result = null;
        RoxStringBase flag = getFeatureFlagByName(name);
        // An unknown name yields null rather than any default.
        if (flag != null){
            result = flag.getStringValue(user, condition);
        }
        return result;
    }
}
