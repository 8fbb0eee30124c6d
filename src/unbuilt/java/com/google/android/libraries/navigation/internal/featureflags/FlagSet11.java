/*
 * Publishes twenty-two VisualElementId constants typed as SerializableNumberedEnum. The first
 * access to any field initializes the class, which creates all twenty-two objects. Callers reach
 * each object through its positional field name.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet11 {
    /**
     * flag0 to flag3 cover 112054 to 112057, in the order top two descending, then bottom two
     * ascending.
     */
    public static final SerializableNumberedEnum flag0 = new VisualElementId(112057);
    public static final SerializableNumberedEnum flag1 = new VisualElementId(112056);
    public static final SerializableNumberedEnum flag2 = new VisualElementId(112054);
    public static final SerializableNumberedEnum flag3 = new VisualElementId(112055);
    public static final SerializableNumberedEnum flag4 = new VisualElementId(36877);
    /**
     * flag5 to flag11 hold 154446 to 154452, rising by one per field in list order.
     */
    public static final SerializableNumberedEnum flag5 = new VisualElementId(154446);
    public static final SerializableNumberedEnum flag6 = new VisualElementId(154447);
    public static final SerializableNumberedEnum flag7 = new VisualElementId(154448);
    public static final SerializableNumberedEnum flag8 = new VisualElementId(154449);
    public static final SerializableNumberedEnum flag9 = new VisualElementId(154450);
    public static final SerializableNumberedEnum flag10 = new VisualElementId(154451);
    public static final SerializableNumberedEnum flag11 = new VisualElementId(154452);
    public static final SerializableNumberedEnum flag12 = new VisualElementId(129305);
    public static final SerializableNumberedEnum flag13 = new VisualElementId(40600);
    public static final SerializableNumberedEnum flag14 = new VisualElementId(17317);
    public static final SerializableNumberedEnum flag15 = new VisualElementId(121285);
    public static final SerializableNumberedEnum flag16 = new VisualElementId(64153);
    /**
     * flag17 to flag20 hold 199508 to 199511, again rising by one per field.
     */
    public static final SerializableNumberedEnum flag17 = new VisualElementId(199508);
    public static final SerializableNumberedEnum flag18 = new VisualElementId(199509);
    public static final SerializableNumberedEnum flag19 = new VisualElementId(199510);
    public static final SerializableNumberedEnum flag20 = new VisualElementId(199511);
    public static final SerializableNumberedEnum flag21 = new VisualElementId(189369);
}
