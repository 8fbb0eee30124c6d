/*
 * Publishes twenty-six VisualElementId constants typed as SerializableNumberedEnum. The first
 * access to any field initializes the class, which creates all twenty-six. Callers use the
 * positional field names, which stay unrelated to the numbers.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet14 {
    public static final SerializableNumberedEnum flag0 = new VisualElementId(19101);
    /**
     * flag1 to flag4, flag6 to flag9 and flag10 to flag13 are blocks of four that step down
     * through 112029 to 112018. Each block reads top two descending, then bottom two ascending,
     * e.g. 112029, 112028, 112026, 112027.
     */
    public static final SerializableNumberedEnum flag1 = new VisualElementId(112029);
    public static final SerializableNumberedEnum flag2 = new VisualElementId(112028);
    public static final SerializableNumberedEnum flag3 = new VisualElementId(112026);
    public static final SerializableNumberedEnum flag4 = new VisualElementId(112027);
    public static final SerializableNumberedEnum flag5 = new VisualElementId(17304);
    public static final SerializableNumberedEnum flag6 = new VisualElementId(112025);
    public static final SerializableNumberedEnum flag7 = new VisualElementId(112024);
    public static final SerializableNumberedEnum flag8 = new VisualElementId(112022);
    public static final SerializableNumberedEnum flag9 = new VisualElementId(112023);
    public static final SerializableNumberedEnum flag10 = new VisualElementId(112021);
    public static final SerializableNumberedEnum flag11 = new VisualElementId(112020);
    public static final SerializableNumberedEnum flag12 = new VisualElementId(112018);
    public static final SerializableNumberedEnum flag13 = new VisualElementId(112019);
    /**
     * flag14 to flag16 hold 35325, 35326 and 35324, so the lowest of the three comes last. flag17
     * then holds 35602.
     */
    public static final SerializableNumberedEnum flag14 = new VisualElementId(35325);
    public static final SerializableNumberedEnum flag15 = new VisualElementId(35326);
    public static final SerializableNumberedEnum flag16 = new VisualElementId(35324);
    public static final SerializableNumberedEnum flag17 = new VisualElementId(35602);
    /**
     * flag18 and flag19 hold 48846 and 48847, and flag20 holds 48932.
     */
    public static final SerializableNumberedEnum flag18 = new VisualElementId(48846);
    public static final SerializableNumberedEnum flag19 = new VisualElementId(48847);
    public static final SerializableNumberedEnum flag20 = new VisualElementId(48932);
    /**
     * flag21 to flag24 cover 112030 to 112033 in the same four-number pattern.
     */
    public static final SerializableNumberedEnum flag21 = new VisualElementId(112033);
    public static final SerializableNumberedEnum flag22 = new VisualElementId(112032);
    public static final SerializableNumberedEnum flag23 = new VisualElementId(112030);
    public static final SerializableNumberedEnum flag24 = new VisualElementId(112031);
    /**
     * flag25 is the highest index, making twenty-six fields.
     */
    public static final SerializableNumberedEnum flag25 = new VisualElementId(27513);
}
