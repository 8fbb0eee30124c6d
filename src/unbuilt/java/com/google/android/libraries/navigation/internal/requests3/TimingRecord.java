/*
 * Immutable value type holding twenty-three long phase times and a non-null RequestPhase,
 * implementing the Timing2 accessors. The constructor takes every value in field order, the
 * getters return them unchanged, and equals and hashCode cover all twenty-four fields, so records
 * can serve as map keys and compare equal to any Timing2 whose getters report the same values.
 */
package com.google.android.libraries.navigation.internal.requests3;

import java.util.Objects;

public final class TimingRecord extends Timing2 {
    private final long phaseTime00;
    private final long phaseTime01;
    private final long phaseTime02;
    private final long phaseTime03;
    private final long phaseTime04;
    private final long phaseTime05;
    private final long phaseTime06;
    private final long phaseTime07;
    private final long phaseTime08;
    private final long phaseTime09;
    private final long phaseTime10;
    private final long phaseTime11;
    private final long phaseTime12;
    private final long phaseTime13;
    private final long phaseTime14;
    private final long phaseTime15;
    private final long phaseTime16;
    private final long phaseTime17;
    private final long phaseTime18;
    private final long phaseTime19;
    private final long phaseTime20;
    private final long phaseTime21;
    private final long phaseTime22;
    /**
     * Never null: the constructor rejects null, so equals and hashCode can call it directly.
     */
    private final RequestPhase phase;

    /**
     * Arguments are positional; swapping two longs compiles silently and produces a different
     * record, so callers must follow the phaseTime index order.
     */
    public TimingRecord(long phaseTime00, long phaseTime01, long phaseTime02, long phaseTime03, long phaseTime04, long phaseTime05, long phaseTime06, long phaseTime07, long phaseTime08, long phaseTime09, long phaseTime10, long phaseTime11, long phaseTime12, long phaseTime13, long phaseTime14, long phaseTime15, long phaseTime16, long phaseTime17, long phaseTime18, long phaseTime19, long phaseTime20, long phaseTime21, long phaseTime22, RequestPhase phase) {
        this.phaseTime00 = phaseTime00;
        this.phaseTime01 = phaseTime01;
        this.phaseTime02 = phaseTime02;
        this.phaseTime03 = phaseTime03;
        this.phaseTime04 = phaseTime04;
        this.phaseTime05 = phaseTime05;
        this.phaseTime06 = phaseTime06;
        this.phaseTime07 = phaseTime07;
        this.phaseTime08 = phaseTime08;
        this.phaseTime09 = phaseTime09;
        this.phaseTime10 = phaseTime10;
        this.phaseTime11 = phaseTime11;
        this.phaseTime12 = phaseTime12;
        this.phaseTime13 = phaseTime13;
        this.phaseTime14 = phaseTime14;
        this.phaseTime15 = phaseTime15;
        this.phaseTime16 = phaseTime16;
        this.phaseTime17 = phaseTime17;
        this.phaseTime18 = phaseTime18;
        this.phaseTime19 = phaseTime19;
        this.phaseTime20 = phaseTime20;
        this.phaseTime21 = phaseTime21;
        this.phaseTime22 = phaseTime22;
        // Checked after all times are assigned; the NullPointerException still aborts
        // construction, so no record with a null phase is returned.
        this.phase = Objects.requireNonNull(phase);
    }

    /**
     * Getters appear in no numeric order; each returns its field as stored, with no conversion.
     */
    @Override
    public final long getPhaseTime13() {
        return phaseTime13;
    }

    @Override
    public final long getPhaseTime12() {
        return phaseTime12;
    }

    @Override
    public final long getPhaseTime11() {
        return phaseTime11;
    }

    @Override
    public final long getPhaseTime10() {
        return phaseTime10;
    }

    @Override
    public final long getPhaseTime05() {
        return phaseTime05;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity short-circuit skips the twenty-four comparisons when an object is compared with
        // itself.
        if (object == this) {
            return true;
        }
        // Accepts any Timing2, not only TimingRecord, and reads the other side through its
        // getters.
        if (object instanceof Timing2) {
            Timing2 that = (Timing2) object;
            // Times compare with ==, so they must match exactly; the phase uses equals, so a null
            // phase on the other side yields false rather than an exception.
            return this.phaseTime00 == that.getPhaseTime00() && this.phaseTime01 == that.getPhaseTime01() && this.phaseTime02 == that.getPhaseTime02() && this.phaseTime03 == that.getPhaseTime03() && this.phaseTime04 == that.getPhaseTime04() && this.phaseTime05 == that.getPhaseTime05() && this.phaseTime06 == that.getPhaseTime06() && this.phaseTime07 == that.getPhaseTime07() && this.phaseTime08 == that.getPhaseTime08() && this.phaseTime09 == that.getPhaseTime09() && this.phaseTime10 == that.getPhaseTime10() && this.phaseTime11 == that.getPhaseTime11() && this.phaseTime12 == that.getPhaseTime12() && this.phaseTime13 == that.getPhaseTime13() && this.phaseTime14 == that.getPhaseTime14() && this.phaseTime15 == that.getPhaseTime15() && this.phaseTime16 == that.getPhaseTime16() && this.phaseTime17 == that.getPhaseTime17() && this.phaseTime18 == that.getPhaseTime18() && this.phaseTime19 == that.getPhaseTime19() && this.phaseTime20 == that.getPhaseTime20() && this.phaseTime21 == that.getPhaseTime21() && this.phaseTime22 == that.getPhaseTime22() && this.phase.equals(that.getPhase());
        }
        // Null and non-Timing2 arguments land here, since instanceof is false for null.
        return false;
    }

    @Override
    public final long getPhaseTime04() {
        return phaseTime04;
    }

    @Override
    public final long getPhaseTime20() {
        return phaseTime20;
    }

    @Override
    public final long getPhaseTime18() {
        return phaseTime18;
    }

    @Override
    public final int hashCode() {
        // Multiply-and-xor scheme: start at 1000003, xor in each field, multiply by 1000003,
        // letting int overflow wrap.
        int h = 1000003;
        // Each long folds to an int by xoring its high and low halves: 5 gives 5, 2^32 gives 1,
        // and -1 gives 0, the same as 0. For phaseTime00 = 5 this step is (1000003 ^ 5) * 1000003
        // = 1000006 * 1000003, wrapped to 32 bits.
        h = (h ^ (int) (this.phaseTime00 ^ (this.phaseTime00 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime01 ^ (this.phaseTime01 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime02 ^ (this.phaseTime02 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime03 ^ (this.phaseTime03 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime04 ^ (this.phaseTime04 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime05 ^ (this.phaseTime05 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime06 ^ (this.phaseTime06 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime07 ^ (this.phaseTime07 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime08 ^ (this.phaseTime08 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime09 ^ (this.phaseTime09 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime10 ^ (this.phaseTime10 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime11 ^ (this.phaseTime11 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime12 ^ (this.phaseTime12 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime13 ^ (this.phaseTime13 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime14 ^ (this.phaseTime14 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime15 ^ (this.phaseTime15 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime16 ^ (this.phaseTime16 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime17 ^ (this.phaseTime17 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime18 ^ (this.phaseTime18 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime19 ^ (this.phaseTime19 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime20 ^ (this.phaseTime20 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime21 ^ (this.phaseTime21 >>> 32))) * 1000003;
        h = (h ^ (int) (this.phaseTime22 ^ (this.phaseTime22 >>> 32))) * 1000003;
        // The phase is xored in last with no final multiply; field order matters, so reordering
        // these lines changes every hash.
        return h ^ this.phase.hashCode();
    }

    @Override
    public final long getPhaseTime21() {
        return phaseTime21;
    }

    @Override
    public final long getPhaseTime19() {
        return phaseTime19;
    }

    @Override
    public final long getPhaseTime17() {
        return phaseTime17;
    }

    @Override
    public final long getPhaseTime16() {
        return phaseTime16;
    }

    @Override
    public final long getPhaseTime03() {
        return phaseTime03;
    }

    @Override
    public final long getPhaseTime02() {
        return phaseTime02;
    }

    @Override
    public final long getPhaseTime15() {
        return phaseTime15;
    }

    @Override
    public final long getPhaseTime14() {
        return phaseTime14;
    }

    @Override
    public final long getPhaseTime01() {
        return phaseTime01;
    }

    @Override
    public final long getPhaseTime00() {
        return phaseTime00;
    }

    @Override
    public final long getPhaseTime22() {
        return phaseTime22;
    }

    @Override
    public final long getPhaseTime09() {
        return phaseTime09;
    }

    @Override
    public final long getPhaseTime08() {
        return phaseTime08;
    }

    @Override
    public final long getPhaseTime07() {
        return phaseTime07;
    }

    @Override
    public final long getPhaseTime06() {
        return phaseTime06;
    }

    /**
     * Never null, per the constructor check.
     */
    @Override
    public final RequestPhase getPhase() {
        return phase;
    }
}
