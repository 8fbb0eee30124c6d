/*
 * Creates and wraps RxJava schedulers, letting optional static hooks take over. createScheduler
 * either calls the given Callable directly or hands it to callableHook, and wrapScheduler either
 * returns the scheduler unchanged or passes it through schedulerHook. Both hook fields are
 * volatile and are read into a local once per call. Failures from hooks or Callables are rethrown
 * through Exceptions.propagate.
 */
package scheduling;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

public final class SchedulerHooks {
    private static volatile Function<Callable<Scheduler>, Scheduler> callableHook;
    private static volatile Function<Scheduler, Scheduler> schedulerHook;

    static <T, R> R applyHook(Function<T, R> hook, T param) {
        try {
            return hook.apply(param);
        } catch (Throwable ex) {
            // Exceptions.propagate rethrows runtime exceptions and errors as they are and wraps
            // checked ones in a RuntimeException, since Function.apply declares Throwable.
            throw Exceptions.propagate(ex);
        }
    }

    static Scheduler applyCallableHook(Function<Callable<Scheduler>, Scheduler> hook, Callable<Scheduler> subscriber) {
        Object result = applyHook(hook, subscriber);
        // A hook that returns null fails with the same message as the direct path in callDirectly.
        if(result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return (Scheduler)result;
    }

    static Scheduler callDirectly(Callable<Scheduler> s) {
        try {
            Scheduler h = s.call();
            // This NullPointerException is caught below and, being unchecked, rethrown unchanged
            // by Exceptions.propagate.
            if(h == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return h;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler createScheduler(Callable<Scheduler> s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The single read keeps the null check and the call on the same hook even if the field
        // changes meanwhile.
        Function<Callable<Scheduler>, Scheduler> hook = SchedulerHooks.callableHook;
        if (hook == null) {
            return callDirectly(s);
        }
        return applyCallableHook(hook, s);
    }

    public static Scheduler wrapScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> hook = SchedulerHooks.schedulerHook;
        if (hook == null) {
            return scheduler;
        }
        return applyHook(hook, scheduler);
    }
}
