/*
 * Publishes sixteen VisualElementId constants typed as SerializableNumberedEnum. Together they
 * cover every number from 112098 to 112113 exactly once. All are created when the class is first
 * initialized and are read by positional field name.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet6 {
    /**
     * The fields form four blocks of four: 112106 to 112109, then 112110 to 112113, then 112102 to
     * 112105, then 112098 to 112101. Each block lists its top two descending, then its bottom two
     * ascending, e.g. 112109, 112108, 112106, 112107.
     */
    public static final SerializableNumberedEnum flag0 = new VisualElementId(112109);
    public static final SerializableNumberedEnum flag1 = new VisualElementId(112108);
    public static final SerializableNumberedEnum flag2 = new VisualElementId(112106);
    public static final SerializableNumberedEnum flag3 = new VisualElementId(112107);
    public static final SerializableNumberedEnum flag4 = new VisualElementId(112113);
    public static final SerializableNumberedEnum flag5 = new VisualElementId(112112);
    public static final SerializableNumberedEnum flag6 = new VisualElementId(112110);
    public static final SerializableNumberedEnum flag7 = new VisualElementId(112111);
    public static final SerializableNumberedEnum flag8 = new VisualElementId(112105);
    public static final SerializableNumberedEnum flag9 = new VisualElementId(112104);
    public static final SerializableNumberedEnum flag10 = new VisualElementId(112102);
    public static final SerializableNumberedEnum flag11 = new VisualElementId(112103);
    public static final SerializableNumberedEnum flag12 = new VisualElementId(112101);
    public static final SerializableNumberedEnum flag13 = new VisualElementId(112100);
    public static final SerializableNumberedEnum flag14 = new VisualElementId(112098);
    public static final SerializableNumberedEnum flag15 = new VisualElementId(112099);
}
