/*
 * Records one fetch result: status, time, whether configuration changed, and any error details.
 * Nothing in the class changes a field after construction, and only status and error details have
 * getters.
 */
package io.rollout.client;

import java.util.Date;

public class FetcherResults {
    private FetcherError errorDetails;
    private FetcherStatus fetcherStatus;
    private Date fetchDate;
    private boolean updated;

    public FetcherResults(FetcherStatus fetcherStatus, Date fetchDate, boolean updated, FetcherError errorDetails) {
        this.fetcherStatus = fetcherStatus;
        this.fetchDate = fetchDate;
        this.updated = updated;
        this.errorDetails = errorDetails;
    }

    public FetcherError getErrorDetails() {
        return errorDetails;
    }

    public FetcherStatus getFetcherStatus() {
        return fetcherStatus;
    }
}
