/*
 * Builds a metric definition whose resolve step yields a new TimedCounter, while keeping a
 * CounterConfig. Every constructor chains into the five-argument one, which hands the id and
 * flavor to MetricDefinition and stores only the config.
 */
package com.google.android.libraries.navigation.internal.ki;

public final class ConfiguredRequestFactory extends MetricDefinition {
    private final com.google.android.libraries.navigation.internal.kv.CounterConfig config;

    public ConfiguredRequestFactory(String aid, BonusAdapter flavor) {
        // Defaults to the capacity pair 12 and 2300 with CounterConfigs.DEFAULT, matching the
        // three-argument form except for the config.
        this(aid, flavor, 12, 2300, CounterConfigs.DEFAULT);
    }

    public ConfiguredRequestFactory(String aid, BonusAdapter flavor, com.google.android.libraries.navigation.internal.kv.CounterConfig config) {
        this(aid, flavor, 12, 2300, config);
    }

    @Override
    public final Object resolve(com.google.android.libraries.navigation.internal.counters.ReferenceHolder holder) {
        // Every call makes a new counter, so two resolutions never share one instance.
        return new com.google.android.libraries.navigation.internal.counters.TimedCounter();
    }

    @Deprecated
    public ConfiguredRequestFactory(String aid, BonusAdapter flavor, int minimumCapacity, int maximumCapacity, com.google.android.libraries.navigation.internal.kv.CounterConfig config) {
        // The two capacity arguments go no further than this constructor.
        super(aid, flavor);
        this.config = config;
    }

    @Deprecated
    public ConfiguredRequestFactory(String aid, BonusAdapter flavor, int minimumCapacity, int maximumCapacity) {
        this(aid, flavor, minimumCapacity, maximumCapacity, CounterConfigs.DEFAULT);
    }
}
