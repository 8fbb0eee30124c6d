/*
 * Publishes nineteen VisualElementId constants typed as SerializableNumberedEnum. The first access
 * to any field initializes the class, which builds all nineteen. Callers use the positional field
 * names, so renumbering a field silently changes what they get.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet8 {
    /**
     * flag0 and flag1 hold 135533 and 135532, the higher number first.
     */
    public static final SerializableNumberedEnum flag0 = new VisualElementId(135533);
    public static final SerializableNumberedEnum flag1 = new VisualElementId(135532);
    /**
     * 25445 to 25450 rise in list order but are spread over flag2, flag4, flag5, flag7, flag9 and
     * flag10, with other numbers between them.
     */
    public static final SerializableNumberedEnum flag2 = new VisualElementId(25445);
    public static final SerializableNumberedEnum flag3 = new VisualElementId(104096);
    public static final SerializableNumberedEnum flag4 = new VisualElementId(25446);
    public static final SerializableNumberedEnum flag5 = new VisualElementId(25447);
    public static final SerializableNumberedEnum flag6 = new VisualElementId(73396);
    public static final SerializableNumberedEnum flag7 = new VisualElementId(25448);
    public static final SerializableNumberedEnum flag8 = new VisualElementId(80633);
    public static final SerializableNumberedEnum flag9 = new VisualElementId(25449);
    public static final SerializableNumberedEnum flag10 = new VisualElementId(25450);
    /**
     * flag11 to flag14 cover 112094 to 112097, ordered 112097, 112096, 112094, 112095.
     */
    public static final SerializableNumberedEnum flag11 = new VisualElementId(112097);
    public static final SerializableNumberedEnum flag12 = new VisualElementId(112096);
    public static final SerializableNumberedEnum flag13 = new VisualElementId(112094);
    public static final SerializableNumberedEnum flag14 = new VisualElementId(112095);
    /**
     * flag15 and flag16 hold 49329 and 49332.
     */
    public static final SerializableNumberedEnum flag15 = new VisualElementId(49329);
    public static final SerializableNumberedEnum flag16 = new VisualElementId(49332);
    public static final SerializableNumberedEnum flag17 = new VisualElementId(12316);
    public static final SerializableNumberedEnum flag18 = new VisualElementId(48872);
}
