/*
 * Defines a metric that resolves to a new IndexedCounter on every call and takes no counter
 * configuration.
 */
package com.google.android.libraries.navigation.internal.ki;

public final class NoArgRequestFactory extends MetricDefinition {
    public NoArgRequestFactory(String aid, BonusAdapter flavor) {
        super(aid, flavor);
    }

    @Override
    public final Object resolve(com.google.android.libraries.navigation.internal.counters.ReferenceHolder holder) {
        return new com.google.android.libraries.navigation.internal.counters.IndexedCounter();
    }

    @Deprecated
    public NoArgRequestFactory(String aid, BonusAdapter flavor, int minimumCapacity, int maximumCapacity) {
        // The capacity arguments are accepted only for the deprecated signature and are not
        // stored.
        super(aid, flavor);
    }
}
