package app.norlavo;

/**
 * A single recorded event.
 */
public class RecordedEvent {
    @ij.c_2("type")
    private final int type;

    @ij.c_2("timestamp")
    private final long timestamp;

    @ij.c_2("data")
    private final Object data;

    @ij.c_2("seqId")
    private final long seqId;

    /**
     * Takes type, timestamp, data and seqId in that order; data may be any object.
     */
    public RecordedEvent(int i, long j, Object obj, long j2) {
        this.type = i;
        this.timestamp = j;
        this.data = obj;
        this.seqId = j2;
    }
}
