package app.norlavo;

/**
 * Mouse interaction event schema.
 */
public final class MouseInteractionEvent {
    public static final JsonEncoder eventSerializer = new JsonEncoder();

    @ij.c_2("id")
    private final int id;

    @ij.c_2("type")
    private final int type;

    @ij.c_2("x")
    private final int posX;

    @ij.c_2("y")
    private final int posY;

    @ij.c_2("source")
    private final int source;

    @ij.c_2("pointerType")
    private final int pointerType;

    /**
     * Arguments are id, type, x, y in that order; source is always MouseInteraction and
     * pointerType is always Touch (2).
     */
    public MouseInteractionEvent(int i, int i2, int i3, int i4) {
        int source = IncrementalSource.MouseInteraction.getValue();
        int pointerType = PointerType.Touch.getValue();
        this.id = i;
        this.type = i2;
        this.posX = i3;
        this.posY = i4;
        this.source = source;
        this.pointerType = pointerType;
    }
}
