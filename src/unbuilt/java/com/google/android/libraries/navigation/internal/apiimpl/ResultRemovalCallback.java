/*
 * Completion listener that removes one TaskSource from a ResultRegistry's clientsByCallback as
 * soon as its task finishes. This keeps a later dispatchFailure from setting an exception on a
 * task that has already completed.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

import com.google.android.libraries.navigation.internal.tasks.OnCompleteListener;
import com.google.android.libraries.navigation.internal.tasks.Task;
import com.google.android.libraries.navigation.internal.tasks.TaskSource;

/** The callback taking care of removals. */
final class ResultRemovalCallback implements OnCompleteListener {

    final TaskSource listener;
    final ResultRegistry registry;

    public ResultRemovalCallback(ResultRegistry registry, TaskSource listener) {
        this.listener = listener;
        this.registry = registry;
    }

    @Override
    public final void onComplete(Task task) {
        // The outcome of the task is ignored. Success and failure both unregister.
        this.registry.clientsByCallback.remove(this.listener);
    }
}
