/*
 * Wraps one transit info entry as a result with a single section, whose status query runs a stored
 * action.
 */
package com.google.android.libraries.navigation.internal.cg;

import com.google.android.libraries.navigation.internal.cf.TransitInfo;
import com.google.android.libraries.navigation.internal.cf.TransitResult;
import com.google.android.libraries.navigation.internal.binding.EvalStatus;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;

import java.util.List;

public class RunnableTransitResult implements TransitResult {
    private final ImmutableList items;
    private final Runnable action;

    private RunnableTransitResult(ImmutableList immutableList, Runnable runnable) {
        this.items = immutableList;
        this.action = runnable;
    }

    /**
     * Builds a one-element immutable list, so getSections returns exactly this entry.
     */
    public static RunnableTransitResult of(TransitInfo transitInfo, Runnable runnable) {
        return new RunnableTransitResult(ImmutableList.of(transitInfo), runnable);
    }

    @Override
    public EvalStatus getStatus() {
        // The action runs on every status call, not only the first, and the status reported is
        // always DONE.
        this.action.run();
        return EvalStatus.DONE;
    }

    @Override
    public List<TransitInfo> getSections() {
        return this.items;
    }
}
