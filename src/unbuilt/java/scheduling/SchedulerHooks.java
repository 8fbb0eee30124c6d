package scheduling;

import java.util.concurrent.Callable;

import nz.f_2;

import qz.d_2;

public final class SchedulerHooks {
    /**
     * Volatile so a hook set on one thread is seen by threads creating schedulers.
     */
    private static volatile d_2<Callable<f_2>, f_2> callableHook;
    private static volatile d_2<f_2, f_2> schedulerHook;

    static <T, R> R applyHook(d_2<T, R> hook, T param) {
        try {
            return hook.apply(param);
        } catch (Throwable ex) {
            // Any throwable from the hook is rethrown through the shared wrapper, so callers see
            // one failure path.
            throw pz.a_2.a(ex);
        }
    }

    static f_2 applyCallableHook(d_2<Callable<f_2>, f_2> hook, Callable<f_2> subscriber) {
        // A null result from the hook is turned into a NullPointerException rather than returned.
        Object result = applyHook(hook, subscriber);
        if(result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return (f_2)result;
    }

    static f_2 callDirectly(Callable<f_2> s) {
        try {
            f_2 h = s.call();
            if(h == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return h;
        } catch (Throwable ex) {
            throw pz.a_2.a(ex);
        }
    }

    public static f_2 createScheduler(Callable<f_2> s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The hook is read once into a local so a concurrent change cannot slip between the null
        // check and the call.
        d_2<Callable<f_2>, f_2> hook = SchedulerHooks.callableHook;
        if (hook == null) {
            return callDirectly(s);
        }
        return applyCallableHook(hook, s);
    }

    /**
     * Without a hook the scheduler is returned unchanged.
     */
    public static f_2 wrapScheduler(f_2 scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        d_2<f_2, f_2> hook = SchedulerHooks.schedulerHook;
        if (hook == null) {
            return scheduler;
        }
        return applyHook(hook, scheduler);
    }
}
