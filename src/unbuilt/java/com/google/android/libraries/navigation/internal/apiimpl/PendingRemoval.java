/*
 * Links one PendingResult to the ResultRegistry that tracks it. PendingResult.setResult calls
 * unregister once a result arrives, so the registry stops failing that result.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

final class PendingRemoval {

    final PendingResult result;
    final ResultRegistry registry;

    public PendingRemoval(ResultRegistry registry, PendingResult result) {

        this.result = result;
        this.registry = registry;
    }

    public final void unregister() {
        // The key is the result itself. Removing a result that is already gone leaves the map
        // unchanged.
        this.registry.resultsByCallback.remove(this.result);
    }

}
