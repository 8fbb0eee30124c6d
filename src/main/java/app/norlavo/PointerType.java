/*
 * Lists pointer kinds with fixed integer codes (Mouse 0, Pen 1, Touch 2), which event constructors
 * read through getValue.
 */
package app.norlavo;

import kotlin.enums.EnumEntries;

/** Pointer type enum */
public enum PointerType {
    Mouse(0),
    Pen(1),
    Touch(2);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final PointerTypeCompanion helper = new PointerTypeCompanion();
    private final int value;

    PointerType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return value;
    }
}
