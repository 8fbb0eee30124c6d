/*
 * Enumerates three analytics report types, each mapped to the fixed integer code that getCode
 * returns.
 */
package analytics;

public enum HiAnalyticsType {

    HIANALYTICS_OPERATION(0),
    HIANALYTICS_MAINTENANCE(1),
    HIANALYTICS_DIFF(3);

    private final int code;

    HiAnalyticsType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
