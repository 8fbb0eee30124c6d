/*
 * Mutable builder that validates in each setter and again in build, which returns a
 * LaneOptionValue only when shape, side and isRecommended are all set.
 */
package com.google.android.libraries.navigation.internal.lanes;

public final class LaneOptionBuilderImpl extends LaneOptionBuilder {
    private TurnShape shape;
    /**
     * Side code where 0 means unset; setSide rejects 0, so a side that was set is never 0.
     */
    private int side;
    /**
     * Public so that callers such as createDefault can assign it directly; null means unset.
     */
    public Boolean isRecommended;

    @Override
    public final void setShape(final TurnShape shape) {
        if (shape == null) {
            throw new NullPointerException("Null shape");
        }
        this.shape = shape;
    }

    @Override
    public final void setSide(final int side) {
        if (side == 0) {
            throw new NullPointerException("Null side");
        }
        this.side = side;
    }

    @Override
    public final LaneOption build() {
        // When any field is missing, the exception names each missing one; for example, with only
        // isRecommended null it reads "Missing required properties: isRecommended".
        if (this.shape != null && this.side != 0 && this.isRecommended != null) {
            return new LaneOptionValue(this.shape, this.side, this.isRecommended);
        }
        final StringBuilder sb = new StringBuilder();
        if (this.shape == null) {
            sb.append(" shape");
        }
        if (this.side == 0) {
            sb.append(" side");
        }
        if (this.isRecommended == null) {
            sb.append(" isRecommended");
        }
        final String value = String.valueOf(sb);
        final StringBuilder sb2 = new StringBuilder(value.length() + 29);
        sb2.append("Missing required properties:");
        sb2.append(value);
        throw new IllegalStateException(sb2.toString());
    }
}
