/*
 * Contract for the registry of flags keyed by name: it covers registering, clearing, looking flags
 * up by name or namespace, and evaluating a named flag's string value for a user and an evaluation
 * context.
 */
package io.rollout.flags;

import io.rollout.context.Context;
import io.rollout.roxx.EvaluationContext;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Collection;

public interface FeatureFlagsRepository {
    void addFeatureFlag(RoxStringBase flag, String name);
    void clearAll();

    ConcurrentHashMap<String, RoxStringBase> getAllFlags();

    RoxStringBase getFeatureFlagByName(String name);
    Collection<RoxStringBase> getFlagsForNamespace(String namespace);
    String getValueForFeatureFlagByName(String name, Context context, EvaluationContext evaluationContext);
}
