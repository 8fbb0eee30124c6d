/*
 * Holds a fixed set of style values (width, height, filled and closed flags, and an optional style
 * supplier) and gives them value semantics. An instance equals any BaseImmutableStyle whose five
 * getter results match, so it compares against other implementations of that base type, not only
 * this class. hashCode mixes the same five fields, so equal instances hash alike.
 */
package com.google.android.libraries.navigation.internal.route;

final class ImmutableStyle extends BaseImmutableStyle {
    private final int width;
    private final int height;
    private final boolean filled;
    private final boolean closed;
    /**
     * May be null; equals, hashCode and toString each handle the null case explicitly.
     */
    private final com.google.android.libraries.navigation.internal.common.Supplier2 style;

    /**
     * Stores every value as given with no checks, and unlike the other value types here it accepts
     * a null style.
     */
    public ImmutableStyle(int width, int height, boolean filled, boolean closed, com.google.android.libraries.navigation.internal.common.Supplier2 style) {
        super();
        this.width = width;
        this.height = height;
        this.filled = filled;
        this.closed = closed;
        this.style = style;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.common.Supplier2 getStyle() {
        return this.style;
    }

    @Override
    public final boolean isFilled() {
        return this.filled;
    }

    @Override
    public final boolean isClosed() {
        return this.closed;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // The other side is read through its getters rather than its fields, so any
            // BaseImmutableStyle implementation can match.
            boolean isStyle = o instanceof BaseImmutableStyle;
            if (isStyle) {
                BaseImmutableStyle other = (BaseImmutableStyle) o;
                if (this.width == other.getWidth()) {
                    if (this.height == other.getHeight()) {
                        if (this.filled == other.isFilled()) {
                            if (this.closed == other.isClosed()) {
                                com.google.android.libraries.navigation.internal.common.Supplier2 style = this.style;
                                // Two null styles count as equal, and a null style never equals a
                                // non-null one.
                                if (style == null) {
                                    if (other.getStyle() == null) {
                                        return true;
                                    }
                                } else if (style.equals(other.getStyle())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field, wrapping
        // silently on int overflow; with width 2 the first step gives 1*1000003 ^ 2 = 1000001.
        int h = 1;
        h = h * 1000003 ^ this.width;
        h = h * 1000003 ^ this.height;
        // Booleans map to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        h = h * 1000003 ^ (this.filled ? 1231 : 1237);
        h = h * 1000003 ^ (this.closed ? 1231 : 1237);
        com.google.android.libraries.navigation.internal.common.Supplier2 style = this.style;
        int styleHash = style == null ? 0 : style.hashCode();

        h = h * 1000003 ^ styleHash;
        return h;
    }

    @Override
    public final String toString() {
        com.google.android.libraries.navigation.internal.common.Supplier2 style = this.style;
        // String.valueOf prints a null style as "null" instead of throwing; width 2, height 3,
        // filled, not closed and no style give "{2, 3, true, false, null}".
        String styleText = String.valueOf(style);
        int width = this.width;
        int height = this.height;
        boolean filled = this.filled;
        boolean closed = this.closed;
        return "{" + width + ", " + height + ", " + filled + ", " + closed + ", " + styleText + "}";
    }
}
