/*
 * Immutable lane option with equality, hashing and a text form over shape, side and isRecommended.
 * The side int is hashed and printed through LaneSide helpers rather than as a raw number. A value
 * built through the builder has non-null fields, and equals and hashCode rely on that.
 */
package com.google.android.libraries.navigation.internal.lanes;

final class LaneOptionValue extends LaneOption {
    private final TurnShape shape;
    private final int side;
    private final Boolean isRecommended;

    public LaneOptionValue(final TurnShape shape, final int side, final Boolean isRecommended) {
        this.shape = shape;
        this.side = side;
        this.isRecommended = isRecommended;
    }

    @Override
    public final TurnShape shape() {
        return this.shape;
    }

    @Override
    public final int side() {
        return this.side;
    }

    @Override
    public final Boolean isRecommended() {
        return this.isRecommended;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LaneOption) {
            final LaneOption laneOption = (LaneOption) o;
            // Compares with any LaneOption through its accessors, so another implementation with
            // equal fields compares equal.
            if (this.shape.equals(laneOption.shape()) && this.side == laneOption.side() && this.isRecommended.equals(laneOption.isRecommended())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field hash is XORed in and then multiplied by 1000003, starting from the shape hash
        // XOR 1000003, with int overflow wrapping.
        return (((this.shape.hashCode() ^ 0xF4243) * 1000003 ^ LaneSide.hashOf(this.side)) * 1000003 ^ this.isRecommended.hashCode());
    }

    @Override
    public final String toString() {
        final TurnShape shape = this.shape;
        final String name = LaneSide.nameOf(this.side);
        final Boolean isRecommended = this.isRecommended;
        final StringBuilder sb = new StringBuilder(String.valueOf(shape).length() + 63 + String.valueOf(name).length() + String.valueOf(isRecommended).length());
        sb.append("LaneOption{shape=");
        sb.append(String.valueOf(shape));
        sb.append(", side=");
        sb.append(name);
        sb.append(", isRecommended=");
        sb.append(String.valueOf(isRecommended));
        sb.append("}");
        return sb.toString();
    }
}
