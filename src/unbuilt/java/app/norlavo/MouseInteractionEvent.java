/*
 * Gson schema for a touch-driven mouse interaction event; callers supply the id, type and
 * position, while the source and pointer type are fixed.
 */
package app.norlavo;

/**
 * Mouse interaction event schema.
 */
public final class MouseInteractionEvent {
    /**
     * One JsonEncoder shared by all instances.
     */
    public static final JsonEncoder eventSerializer = new JsonEncoder();

    @com.google.gson.annotations.SerializedName("id")
    private final int id;

    @com.google.gson.annotations.SerializedName("type")
    private final int type;

    @com.google.gson.annotations.SerializedName("x")
    private final int posX;

    @com.google.gson.annotations.SerializedName("y")
    private final int posY;

    @com.google.gson.annotations.SerializedName("source")
    private final int source;

    @com.google.gson.annotations.SerializedName("pointerType")
    private final int pointerType;

    public MouseInteractionEvent(int i, int i2, int i3, int i4) {
        // Every event gets the MouseInteraction source code and Touch's pointer code 2, so no
        // caller can vary them.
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
