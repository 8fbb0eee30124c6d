package app.norlavo;

/**
 * A sampled pointer position with time offset.
 */
public final class PositionSample {
    @ij.c_2("x")
    private final int pointerX;

    @ij.c_2("y")
    private final int pointerY;

    @ij.c_2("id")
    private final int id;

    @ij.c_2("timeOffset")
    private final long timeOffset;

    /**
     * Order is x, y, id, time offset, unlike MouseInteractionEvent, which takes id first.
     */
    public PositionSample(int i, int i2, int i3, long j) {
        this.pointerX = i;
        this.pointerY = i2;
        this.id = i3;
        this.timeOffset = j;
    }
}
