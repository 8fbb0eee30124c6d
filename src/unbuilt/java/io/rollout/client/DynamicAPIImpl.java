/*
 * Resolves flags by name at runtime. Each call rejects a null name, looks the name up in the
 * shared flags repository and, if it is absent, creates a typed flag through the entities provider
 * and registers it under that name. It then evaluates through DynamicFlags, with a null context in
 * the interface methods and a caller context in the overloads. Only the first call for a name
 * creates the flag, so its default and options are fixed then; later calls still pass their own
 * default to evaluation.
 */
package io.rollout.client;

import io.rollout.context.Context;
import io.rollout.flags.DynamicFlags;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.RoxStringBase;

public class DynamicAPIImpl implements DynamicAPI {
    private final FeatureFlagsRepository featureFlags;
    /**
     * One evaluator per wrapper; Core.getDynamicAPI creates a new wrapper on every call.
     */
    private final DynamicFlags dynamicFlags = new DynamicFlags();
    private final EntitiesProvider entitiesProvider;

    private static void checkName(String name) {
        if (name == null) {
            throw new IllegalArgumentException("DynamicApi - name cannot be null");
        }
    }

    public DynamicAPIImpl(FeatureFlagsRepository featureFlags, EntitiesProvider entitiesProvider) {
        this.featureFlags = featureFlags;
        this.entitiesProvider = entitiesProvider;
    }

    @Override
    public boolean isEnabled(String name, boolean defaultValue) {
        checkName(name);
        RoxStringBase roxFlag = this.featureFlags.getFeatureFlagByName(name);
        // Once registered, the flag is reused. After isEnabled("x", true), a later isEnabled("x",
        // false) finds the flag created with true and passes false only as the evaluation default.
        if (roxFlag == null) {
            roxFlag = entitiesProvider.createFlag(defaultValue);
            this.featureFlags.addFeatureFlag(roxFlag, name);
        }
        return this.dynamicFlags.dynamicIsEnabled(roxFlag, defaultValue, null);
    }

    @Override
    public int getInt(String name, int defaultValue) {
        checkName(name);
        RoxStringBase roxFlag = this.featureFlags.getFeatureFlagByName(name);
        if (roxFlag == null) {
            // The interface variant supplies no options list.
            roxFlag = entitiesProvider.createInt(defaultValue, null);
            this.featureFlags.addFeatureFlag(roxFlag, name);
        }
        return this.dynamicFlags.dynamicInt(roxFlag, defaultValue, null);
    }

    @Override
    public String getValue(String name, String defaultValue) {
        checkName(name);
        // A null default is rejected before lookup, so nothing is registered for that name.
        if (defaultValue == null) {
            throw new IllegalArgumentException("Default flag value cannot be null");
        }
        RoxStringBase roxFlag = this.featureFlags.getFeatureFlagByName(name);
        if (roxFlag == null) {
            roxFlag = entitiesProvider.createVariant(defaultValue, new String[]{});
            this.featureFlags.addFeatureFlag(roxFlag, name);
        }
        return this.dynamicFlags.dynamicVariant(roxFlag, defaultValue, null);
    }

    public boolean isEnabled(String name, boolean defaultValue, Context context) {
        checkName(name);
        RoxStringBase roxFlag = this.featureFlags.getFeatureFlagByName(name);
        if (roxFlag == null) {
            roxFlag = entitiesProvider.createFlag(defaultValue);
            this.featureFlags.addFeatureFlag(roxFlag, name);
        }
        return this.dynamicFlags.dynamicIsEnabled(roxFlag, defaultValue, context);
    }

    public int getInt(String name, int defaultValue, Context context) {
        // Delegates with null options, matching the interface getInt.
        return getInt(name, defaultValue, null, context);
    }

    public int getInt(String name, int defaultValue, int[] options, Context context) {
        checkName(name);
        RoxStringBase roxFlag = this.featureFlags.getFeatureFlagByName(name);
        if (roxFlag == null) {
            roxFlag = entitiesProvider.createInt(defaultValue, options);
            this.featureFlags.addFeatureFlag(roxFlag, name);
        }
        return this.dynamicFlags.dynamicInt(roxFlag, defaultValue, context);
    }

    public String getValue(String name, String defaultValue, Context context) {
        // Passes an empty options array rather than null, matching the interface getValue.
        return this.getValue(name, defaultValue, new String[]{}, context);
    }

    public String getValue(String name, String defaultValue, String[] options, Context context) {
        checkName(name);
        if (defaultValue == null) {
            throw new IllegalArgumentException("Default flag value cannot be null");
        }
        RoxStringBase roxFlag = this.featureFlags.getFeatureFlagByName(name);
        if (roxFlag == null) {
            roxFlag = entitiesProvider.createVariant(defaultValue, options);
            this.featureFlags.addFeatureFlag(roxFlag, name);
        }
        return this.dynamicFlags.dynamicVariant(roxFlag, defaultValue, context);
    }

}
