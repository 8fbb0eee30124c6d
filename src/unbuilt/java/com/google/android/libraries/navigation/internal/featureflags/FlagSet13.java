/*
 * Publishes ten VisualElementId constants typed as SerializableNumberedEnum, all created when the
 * class is first initialized.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet13 {
    public static final SerializableNumberedEnum flag0 = new VisualElementId(31603);
    /**
     * flag1 to flag4 and flag6 to flag9 are two blocks covering 112042 to 112045 and 112038 to
     * 112041. Each block lists its top two descending, then its bottom two ascending.
     */
    public static final SerializableNumberedEnum flag1 = new VisualElementId(112045);
    public static final SerializableNumberedEnum flag2 = new VisualElementId(112044);
    public static final SerializableNumberedEnum flag3 = new VisualElementId(112042);
    public static final SerializableNumberedEnum flag4 = new VisualElementId(112043);
    public static final SerializableNumberedEnum flag5 = new VisualElementId(52988);
    public static final SerializableNumberedEnum flag6 = new VisualElementId(112041);
    public static final SerializableNumberedEnum flag7 = new VisualElementId(112040);
    public static final SerializableNumberedEnum flag8 = new VisualElementId(112038);
    public static final SerializableNumberedEnum flag9 = new VisualElementId(112039);
}
