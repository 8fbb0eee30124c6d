/*
 * Holds four identifying strings (rollout key, SDK version, platform and analytics version) as an
 * immutable value object whose equality is based on those values. The private constructor is
 * reached only through Builder, whose build requires all four to be non-null, so built instances
 * never take the null branches in equals and hashCode.
 */
package io.rollout.analytics;

import io.rollout.com.google.common.base.Preconditions;

public class AnalyticsReportBase {
    private final String rolloutKey;
    private final String sdkVersion;
    private final String platform;
    private final String analyticsVersion;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base instance, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        AnalyticsReportBase that = (AnalyticsReportBase) o;

        if (rolloutKey != null ? !rolloutKey.equals(that.rolloutKey) : that.rolloutKey != null)
            return false;
        if (analyticsVersion != null ? !analyticsVersion.equals(that.analyticsVersion) : that.analyticsVersion != null)
            return false;
        if (sdkVersion != null ? !sdkVersion.equals(that.sdkVersion) : that.sdkVersion != null)
            return false;
        return platform != null ? platform.equals(that.platform) : that.platform == null;

    }

    public String getAnalyticsVersion() {
        return analyticsVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRolloutKey() {
        return rolloutKey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order that equals checks them, each folded as 31*result +
        // hash, so equal objects share a hash. For example, if all four fields hash to 1:
        // ((1*31+1)*31+1)*31+1 = 30784.
        int result = rolloutKey != null ? rolloutKey.hashCode() : 0;
        result = 31 * result + (analyticsVersion != null ? analyticsVersion.hashCode() : 0);
        result = 31 * result + (sdkVersion != null ? sdkVersion.hashCode() : 0);
        result = 31 * result + (platform != null ? platform.hashCode() : 0);
        return result;
    }

  /**
   * The parameter order differs from the field order (analyticsVersion comes first), so the call
   * in build must pass its arguments in exactly this order.
   */
  private AnalyticsReportBase(String analyticsVersion, String rolloutKey, String sdkVersion, String platform) {
        this.rolloutKey = rolloutKey;
        this.sdkVersion = sdkVersion;
        this.platform = platform;
        this.analyticsVersion = analyticsVersion;
    }

    public static class Builder {
        private String analyticsVersion;
        private String rolloutKey;
        private String sdkVersion;
        private String platform;

        public Builder withPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder withRolloutKey(String rolloutKey) {
            this.rolloutKey = rolloutKey;
            return this;
        }

        public Builder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder withVersion(String analyticsVersion) {
            this.analyticsVersion = analyticsVersion;
            return this;
        }

        /**
         * Validation happens only here, because the with methods accept null freely. The same
         * builder can be built again after its fields change.
         */
        public AnalyticsReportBase build(){
            Preconditions.checkNotNull(analyticsVersion, "Analytics version shouldn't be null");
            Preconditions.checkNotNull(rolloutKey, "Rollout Key shouldn't be null");
            Preconditions.checkNotNull(platform, "Platform shouldn't be null");
            Preconditions.checkNotNull(sdkVersion, "Sdk version shouldn't be null");
            return new AnalyticsReportBase(analyticsVersion, rolloutKey, sdkVersion, platform);
        }
    }
}
