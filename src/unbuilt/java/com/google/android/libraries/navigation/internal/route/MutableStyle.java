/*
 * Settable counterpart of the style values, where each setter shown stores its value and ORs a
 * distinct bit into flags to record that the property has been set.
 */
package com.google.android.libraries.navigation.internal.route;

final class MutableStyle extends BaseMutableStyle {
    /**
     * The fields are public, so assigning one directly skips setting its flag bit.
     */
    public boolean closed;
    public boolean filled;
    // Bit set recording which properties have been set.
    public byte flags;
    public int height;
    public com.google.android.libraries.navigation.internal.common.Supplier2 style;
    public int width;

    public MutableStyle() {
    }

    @Override
    public final void setHeight(int height) {
        this.height = height;
        // Height uses mask 2, filled 4 and closed 8; the OR keeps bits from earlier calls, so
        // repeating a setter leaves flags unchanged.
        this.flags = (byte) (this.flags | 2);
    }

    @Override
    public final void setFilled(boolean filled) {
        this.filled = filled;
        this.flags = (byte) (this.flags | 4);
    }

    @Override
    public final void setClosed(boolean closed) {
        this.closed = closed;
        this.flags = (byte) (this.flags | 8);
    }
}
