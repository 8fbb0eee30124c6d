/*
 * Holds fixed retry settings for exponential backoff: a first wait, a growth multiplier, a random
 * jitter factor, a retry cap, a fallback value and the exception classes the policy covers.
 * Instances are made only through the nested Builder. The Builder starts from the defaults below,
 * lets callers override each setting with chained calls, and checks ranges only in build(). No
 * code here computes a wait from these values.
 */
package io.rollout.analytics;

import io.rollout.com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BackoffPolicy<T> {

    public static final int DEFAULT_MAX_RETRIES = 10;
    public static final double DEFAULT_MULTIPLIER = 2;
    public static final double DEFAULT_RANDOM_FACTOR = 0.5;
    /**
     * Equals 60000 milliseconds, one minute.
     */
    public static final long DEFAULT_WAIT_TIME_IN_MS = TimeUnit.MINUTES.toMillis(1);
    private final T defaultValue;
    private final double randomFactor;
    private final int maxRetries;
    private final long initialWaitTime;
    private final double multiplier;
    /**
     * The built policy shares this set with its Builder, so exceptions added to the Builder after
     * build() also appear here.
     */
    private Set<Class<? extends Exception>> exceptions;

    private BackoffPolicy(long initialWaitTime,
                          double multiplier,
                          double randomFactor,
                          int maxRetries,
                          T defaultValue,
                          Set<Class<? extends Exception>> exceptions) {
        this.initialWaitTime = initialWaitTime;
        this.multiplier = multiplier;
        this.randomFactor = randomFactor;
        this.maxRetries = maxRetries;
        this.defaultValue = defaultValue;
        this.exceptions = exceptions;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public Set<Class<? extends Exception>> getExceptions() {
        return exceptions;
    }

    public long getInitialWaitTime() {
        return initialWaitTime;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public double getRandomFactor() {
        return randomFactor;
    }


    public static class Builder<T> {
        private long initialWaitTime = DEFAULT_WAIT_TIME_IN_MS;
        private double multiplier = DEFAULT_MULTIPLIER;
        private double randomFactor = DEFAULT_RANDOM_FACTOR;
        private int maxRetries = DEFAULT_MAX_RETRIES;
        private T defaultValue;
        private Set<Class<? extends Exception>> exceptions = new HashSet<Class<? extends Exception>>();

        /**
         * Same as withException, kept as a shorter name for chaining.
         */
        public BackoffPolicy.Builder<T> and(Class<? extends Exception> cls) {
            return withException(cls);
        }

        /**
         * The setters accept any value, so all range checks happen here. A failed range check
         * throws IllegalArgumentException, and a missing default value throws
         * NullPointerException. defaultValue has no default, so withDefaultValue must be called
         * first. Zero retries is allowed.
         */
        public BackoffPolicy<T> build() {
            Preconditions.checkArgument(initialWaitTime > 0, "initialWaitTime should be > 0");
            Preconditions.checkArgument(maxRetries >= 0, "maxRetries should be >= 0");
            Preconditions.checkArgument(multiplier > 1, "multiplier should be > 1");
            Preconditions.checkArgument(randomFactor > 0 && randomFactor < 1,
                    "randomFactor should be > 0 && < 1");
            Preconditions.checkNotNull(defaultValue, "defaultValue can't be null");
            return new BackoffPolicy<>(initialWaitTime, multiplier, randomFactor, maxRetries, defaultValue, exceptions);
        }

        /**
         * Copies every setting except the exception set, which this Builder keeps as its own.
         */
        public BackoffPolicy.Builder<T> like(BackoffPolicy.Builder<T> backoff) {
            this.initialWaitTime = backoff.initialWaitTime;
            this.multiplier = backoff.multiplier;
            this.randomFactor = backoff.randomFactor;
            this.maxRetries = backoff.maxRetries;
            this.defaultValue = backoff.defaultValue;
            return this;
        }

        public BackoffPolicy.Builder<T> withDefaultValue(T defaultvalue) {
            this.defaultValue = defaultvalue;
            return this;
        }

        /**
         * Adds the class and each superclass up to java.lang.Exception. For example,
         * FileNotFoundException adds FileNotFoundException, IOException and Exception. Passing
         * Exception itself adds only Exception, and duplicates collapse in the set.
         */
        public BackoffPolicy.Builder<T> withException(Class<? extends Exception> cls) {
            this.exceptions.add(cls);
            while (!cls.getCanonicalName().equals("java.lang.Exception")) {
                // The cast holds because the loop stops at Exception before reaching any wider
                // superclass.
                cls = (Class<? extends Exception>) cls.getSuperclass();
                this.exceptions.add(cls);
            }
            return this;
        }

        /**
         * Must be above zero at build time.
         */
        public BackoffPolicy.Builder<T> withInitialWaitTime(long initialWaitTime) {
            this.initialWaitTime = initialWaitTime;
            return this;
        }

        public BackoffPolicy.Builder<T> withMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        /**
         * Must be above one at build time.
         */
        public BackoffPolicy.Builder<T> withMultiplier(double multiplier) {
            this.multiplier = multiplier;
            return this;
        }

        /**
         * Must lie strictly between zero and one at build time.
         */
        public BackoffPolicy.Builder<T> withRandomFactor(double randomFactor) {
            this.randomFactor = randomFactor;
            return this;
        }
    }


}
