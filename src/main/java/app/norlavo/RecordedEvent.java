/*
 * Gson-serialized event record holding an integer type, a timestamp, an arbitrary data payload and
 * a sequence id, all fixed at construction.
 */
package app.norlavo;

/**
 * A single recorded event.
 */
public class RecordedEvent {
    @com.google.gson.annotations.SerializedName("type")
    private final int type;

    @com.google.gson.annotations.SerializedName("timestamp")
    private final long timestamp;

    @com.google.gson.annotations.SerializedName("data")
    private final Object data;

    @com.google.gson.annotations.SerializedName("seqId")
    private final long seqId;

    /**
     * Arguments are type, timestamp, data and seqId in that order; data is stored as given,
     * including null.
     */
    public RecordedEvent(int i, long j, Object obj, long j2) {
        this.type = i;
        this.timestamp = j;
        this.data = obj;
        this.seqId = j2;
    }
}
