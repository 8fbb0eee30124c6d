/*
 * Immutable impression record holding a distinct id, flag, value and timestamp, with equality over
 * all four fields, and it passes a fixed type string to the parent constructor. Instances come
 * from the nested Builder, which requires the distinct id, value and flag and fills in the current
 * time when no time was set.
 */
package io.rollout.analytics;

import io.rollout.com.google.common.base.Preconditions;

/**
 * Represents impression events model
 */
public class ImpressionEvent extends AnalyticsEvent {
    public final String distinctId;
    public final long time;
    public final String value;
    public final String flag;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses instanceof, so a subclass instance can equal an ImpressionEvent. State held by the
        // parent class is not compared.
        if (!(obj instanceof ImpressionEvent))
            return false;
        ImpressionEvent other = (ImpressionEvent) obj;
        if (distinctId == null) {
            if (other.distinctId != null)
                return false;
        } else if (!distinctId.equals(other.distinctId))
            return false;
        if (value == null) {
            if (other.value != null)
                return false;
        } else if (!value.equals(other.value))
            return false;
        if (flag == null) {
            if (other.flag != null)
                return false;
        } else if (!flag.equals(other.flag))
            return false;
        if (time != other.time)
            return false;
        return true;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public String getFlag() {
        return flag;
    }

    public long getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((distinctId == null) ? 0 : distinctId.hashCode());
        result = prime * result + ((flag == null) ? 0 : flag.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        // Folds the 64-bit time into an int by XORing its high and low halves; for example, time
        // 2^32+5 gives 1 ^ 5 = 4.
        result = prime * result + (int) (time ^ (time >>> 32));
        return result;
    }

  /**
   * Flag comes before value here, unlike the field order, and build passes its arguments in this
   * order.
   */
  private ImpressionEvent(String distinctId, long time, String flag, String value) {
        super("IMPRESSION");
        this.distinctId = distinctId;
        this.time = time;
        this.value = value;
        this.flag = flag;
    }

    public static class Builder {
        public String distinctId;
        public String flag;
        public String value;
        /**
         * Zero means unset: build replaces it with the current time, so an explicit time of 0
         * cannot be kept.
         */
        public long time = 0;

        /**
         * Because build writes the resolved time back into the builder, a reused builder keeps
         * that timestamp for later events instead of taking a fresh one.
         */
        public ImpressionEvent build() {
            Preconditions.checkNotNull(distinctId, "Distinct id shouldn't be null");
            Preconditions.checkNotNull(value, "Value shouldn't be null");
            Preconditions.checkNotNull(flag, "Flag shouldn't be null");
            if (time == 0) {
                time = System.currentTimeMillis();
            }
            return new ImpressionEvent(distinctId, time, flag, value);
        }

        public Builder withDistinctId(String distinctId) {
            this.distinctId = distinctId;
            return this;
        }

        public Builder withFlag(String flag) {
            this.flag = flag;
            return this;
        }

        public Builder withTime(long time) {
            this.time = time;
            return this;
        }

        public Builder withValue(String value) {
            this.value = value;
            return this;
        }
    }
}
