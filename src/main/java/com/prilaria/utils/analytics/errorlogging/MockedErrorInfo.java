/*
 * Describes a location reading rejected as mocked, built through the chained Builder.
 * SentryErrorReporter reads only rejectionCause from it, and the two key constants name the tag
 * and the extra set on that event.
 */
package com.prilaria.utils.analytics.errorlogging;

/**
 * Mocked location error details.
 */

public class MockedErrorInfo {

    public boolean signedIn;
    public String userId;
    public String rejectionCause;
    /**
     * The Builder has no setters for lat and lng, so they stay null on every instance it builds.
     */
    public String lat;
    public String lng;

    /** @see ErrorReporter */
    public static final String KEY_DEVICE_INFO = "device_info";

    /** @see ErrorReporter */
    public static final String KEY_REJECTION_CAUSE = "rejection_cause";

    private MockedErrorInfo(Builder builder) {
        signedIn = builder.signedIn;
        userId = builder.userId;
        rejectionCause = builder.rejectionCause;
    }

    public static final class Builder {
        private boolean signedIn;
        private String userId;

        private String rejectionCause;

        public Builder() {
        }
        public Builder signedIn(boolean signedIn) {
            this.signedIn = signedIn;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder rejectionCause(String rejectionCause) {
            this.rejectionCause = rejectionCause;
            return this;
        }

        public MockedErrorInfo build() {
            return new MockedErrorInfo(this);
        }
    }
}
