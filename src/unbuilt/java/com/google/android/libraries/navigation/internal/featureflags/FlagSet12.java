/*
 * Publishes nineteen VisualElementId constants typed as SerializableNumberedEnum, all created
 * together when the class is first initialized. Each is read by its positional field name.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet12 {
    public static final SerializableNumberedEnum flag0 = new VisualElementId(5266);
    /**
     * flag1 to flag4 cover 112046 to 112049, ordered 112049, 112048, 112046, 112047.
     */
    public static final SerializableNumberedEnum flag1 = new VisualElementId(112049);
    public static final SerializableNumberedEnum flag2 = new VisualElementId(112048);
    public static final SerializableNumberedEnum flag3 = new VisualElementId(112046);
    public static final SerializableNumberedEnum flag4 = new VisualElementId(112047);
    public static final SerializableNumberedEnum flag5 = new VisualElementId(38343);
    public static final SerializableNumberedEnum flag6 = new VisualElementId(12964);
    /**
     * flag7 holds 118140, while flag8 to flag11 hold 118036 to 118039 in ascending order.
     */
    public static final SerializableNumberedEnum flag7 = new VisualElementId(118140);
    public static final SerializableNumberedEnum flag8 = new VisualElementId(118036);
    public static final SerializableNumberedEnum flag9 = new VisualElementId(118037);
    public static final SerializableNumberedEnum flag10 = new VisualElementId(118038);
    public static final SerializableNumberedEnum flag11 = new VisualElementId(118039);
    public static final SerializableNumberedEnum flag12 = new VisualElementId(4989);
    /**
     * flag13 to flag16 cover 112050 to 112053 in the same four-number pattern as flag1 to flag4.
     */
    public static final SerializableNumberedEnum flag13 = new VisualElementId(112053);
    public static final SerializableNumberedEnum flag14 = new VisualElementId(112052);
    public static final SerializableNumberedEnum flag15 = new VisualElementId(112050);
    public static final SerializableNumberedEnum flag16 = new VisualElementId(112051);
    public static final SerializableNumberedEnum flag17 = new VisualElementId(45018);
    public static final SerializableNumberedEnum flag18 = new VisualElementId(199869);
}
