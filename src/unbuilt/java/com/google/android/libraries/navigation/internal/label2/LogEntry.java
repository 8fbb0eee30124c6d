package com.google.android.libraries.navigation.internal.label2;

/**
 * Pooled data holder for a request to be logged.
 */
final class LogEntry
        {
    int sequence;
    LabelFeature target;
    int requestId;
    com.google.android.libraries.navigation.internal.messages5.RouteStatus result;
    /**
     * The current op type. One of LogOpType.
     */
    int opType;
    com.google.android.libraries.navigation.internal.nz.ViewportState payload;
    /**
     * The current location. Null indicates no location specified.
     */
    com.google.android.libraries.geo.mapcore.api.model.PointLocation location;

    public LogEntry() {
        super();
    }

    /**
     * Called before an entry returns to the pool. Afterwards opType is 0 and the null result
     * leaves the entry pending.
     */
    final void reset() {
        sequence = -559038737;
        requestId = -559038737;
        target = null;
        opType = 0;
        location = null;
        result = null;
        payload = null;
    }

    /**
     * True until a result is set; cancel and task entries are created without one.
     */
    public final boolean isPending() {
        return result == null;
    }
}
