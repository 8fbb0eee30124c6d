/*
 * Stateless type returned as the store by CounterRegistry.getStore; it carries no data.
 */
package com.google.android.libraries.navigation.internal.counters;

public final class EmptyConfig {}
