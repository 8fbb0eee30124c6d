/*
 * Creates non-daemon, normal-priority threads whose names hold a prefix, a pool number and a
 * per-factory thread number. The pool counter is static, so every factory built in the process
 * takes the next number. For example, the first factory made with "io" names its threads
 * "ioPool-1-thread-1", "ioPool-1-thread-2", and the next factory made with "db" starts at
 * "dbPool-2-thread-1".
 */
package io.rollout.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread factory that names non daemon threads with the given prefix + thread number
 */
public class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;

    public NamedThreadFactory(String name) {
        SecurityManager s = System.getSecurityManager();
        // Threads join the security manager's group when one is installed, or else the group of
        // the thread that built the factory.
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        namePrefix = name + "Pool-" +
                poolNumber.getAndIncrement() +
                "-thread-";
    }

    public Thread newThread(Runnable r) {
        // A stack size of 0 lets the JVM choose its own default.
        Thread t = new Thread(group, r,
                namePrefix + threadNumber.getAndIncrement(),
                0);
        // New threads inherit daemon status and priority from the thread that calls newThread, so
        // both are reset here.
        if (t.isDaemon())
            t.setDaemon(false);
        if (t.getPriority() != Thread.NORM_PRIORITY)
            t.setPriority(Thread.NORM_PRIORITY);
        return t;
    }
}
