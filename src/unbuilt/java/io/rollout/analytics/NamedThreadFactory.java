/*
 * Creates non-daemon threads named with a prefix plus a number, each given the context class
 * loader captured when the factory was constructed. The number comes from a static counter shared
 * by every factory, so names continue across factories rather than restarting at 1.
 */
package io.rollout.analytics;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final String namePrefix;
    private final ClassLoader classLoader;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        classLoader = java.lang.Thread.currentThread().getContextClassLoader();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        NamedThread namedThread = new NamedThread(runnable, namePrefix);
        namedThread.setContextClassLoader(classLoader);
        // Non-daemon threads keep the JVM running until their pool is shut down.
        namedThread.setDaemon(false);
        return namedThread;
    }

    static final class NamedThread extends Thread {
        private final static AtomicInteger threadNumber = new AtomicInteger(1);

        public NamedThread(Runnable runnable, String name) {
            super(runnable, name + threadNumber.getAndIncrement());
        }

        @Override
        public final void run() {
            super.run();
        }
    }
}
