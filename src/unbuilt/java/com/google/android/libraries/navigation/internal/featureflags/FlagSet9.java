/*
 * Publishes twenty-four VisualElementId constants typed as SerializableNumberedEnum. All are
 * created together when the class is first initialized. Field names follow list position only.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet9 {
    /**
     * flag0 to flag7 are two blocks covering 112082 to 112085 and 112078 to 112081. Each block
     * reads top two descending, then bottom two ascending.
     */
    public static final SerializableNumberedEnum flag0 = new VisualElementId(112085);
    public static final SerializableNumberedEnum flag1 = new VisualElementId(112084);
    public static final SerializableNumberedEnum flag2 = new VisualElementId(112082);
    public static final SerializableNumberedEnum flag3 = new VisualElementId(112083);
    public static final SerializableNumberedEnum flag4 = new VisualElementId(112081);
    public static final SerializableNumberedEnum flag5 = new VisualElementId(112080);
    public static final SerializableNumberedEnum flag6 = new VisualElementId(112078);
    public static final SerializableNumberedEnum flag7 = new VisualElementId(112079);
    /**
     * Numbers from 42544 upward appear as ascending pairs scattered through the list: 42544/42545,
     * 42548/42549, 42550/42551, 42546/42547 and 42554/42555.
     */
    public static final SerializableNumberedEnum flag8 = new VisualElementId(42544);
    public static final SerializableNumberedEnum flag9 = new VisualElementId(42545);
    /**
     * flag10 and flag13 hold 7639 and 7638, the higher number first.
     */
    public static final SerializableNumberedEnum flag10 = new VisualElementId(7639);
    public static final SerializableNumberedEnum flag11 = new VisualElementId(42548);
    public static final SerializableNumberedEnum flag12 = new VisualElementId(42549);
    public static final SerializableNumberedEnum flag13 = new VisualElementId(7638);
    /**
     * flag14 and flag15 hold 74140 and 74141 in ascending order.
     */
    public static final SerializableNumberedEnum flag14 = new VisualElementId(74140);
    public static final SerializableNumberedEnum flag15 = new VisualElementId(74141);
    public static final SerializableNumberedEnum flag16 = new VisualElementId(169009);
    public static final SerializableNumberedEnum flag17 = new VisualElementId(65536);
    public static final SerializableNumberedEnum flag18 = new VisualElementId(42550);
    public static final SerializableNumberedEnum flag19 = new VisualElementId(42551);
    public static final SerializableNumberedEnum flag20 = new VisualElementId(42546);
    public static final SerializableNumberedEnum flag21 = new VisualElementId(42547);
    public static final SerializableNumberedEnum flag22 = new VisualElementId(42554);
    public static final SerializableNumberedEnum flag23 = new VisualElementId(42555);
}
