/*
 * Immutable pointer sample that Gson serializes as x, y, id and timeOffset.
 */
package app.norlavo;

/**
 * A sampled pointer position with time offset.
 */
public final class PositionSample {
    @com.google.gson.annotations.SerializedName("x")
    private final int pointerX;

    @com.google.gson.annotations.SerializedName("y")
    private final int pointerY;

    @com.google.gson.annotations.SerializedName("id")
    private final int id;

    @com.google.gson.annotations.SerializedName("timeOffset")
    private final long timeOffset;

    /**
     * Arguments run x, y, id, then the time offset as a long; none of them is validated.
     */
    public PositionSample(int i, int i2, int i3, long j) {
        this.pointerX = i;
        this.pointerY = i2;
        this.id = i3;
        this.timeOffset = j;
    }
}
