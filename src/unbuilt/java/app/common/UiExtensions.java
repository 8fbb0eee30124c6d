package app.common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Lets Java screens call a suspend function (e.g. Flow.collect) directly: the continuation runs in
 * the lifecycle's coroutine scope, so the work resumes on the main thread and ends with the
 * lifecycle. A failure of the call is rethrown.
 */
public final class UiExtensions {

    private UiExtensions() {
    }

    public static Continuation<Unit> continuationFor(Lifecycle lifecycle) {
        final CoroutineContext context = LifecycleKt.getCoroutineScope(lifecycle).getCoroutineContext();
        return new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                ResultKt.throwOnFailure(result);
            }
        };
    }
}
