/*
 * Carries the details of a failed HTTP call. The details are set through the chained Builder
 * setters and fixed into an instance by build(). SentryErrorReporter serializes all of its public
 * fields to JSON and reads url to label and group the event.
 */
package com.prilaria.utils.analytics.errorlogging;

/**
 * HTTP error details.
 */

public class HttpErrorInfo {
    public int httpCode;
    public String httpMethod;
    public String statusMessage;
    public String message;
    public String url;

    /**
     * Copies the builder's current values, so later builder calls don't change an instance already
     * built. Fields never set stay 0 or null.
     */
    private HttpErrorInfo(Builder builder) {
        httpCode = builder.httpCode;
        httpMethod = builder.method;
        statusMessage = builder.statusMessage;
        message = builder.message;
        url = builder.url;
    }

    public static final class Builder {
        private int httpCode;
        private String method;
        private String statusMessage;
        private String message;
        private String url;

        public Builder() {
        }

        public Builder httpCode(int val) {
            httpCode = val;
            return this;
        }

        public Builder method(String val) {
            method = val;
            return this;
        }

        public Builder statusMessage(String val) {
            statusMessage = val;
            return this;
        }

        public Builder message(String val) {
            message = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public HttpErrorInfo build() {
            return new HttpErrorInfo(this);
        }
    }
}
