/*
 * Holds six constants, each a VisualElementId built from a fixed number and exposed only as
 * SerializableNumberedEnum; all six are created together on first access to any of them.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet1 {
    /**
     * Names count by position, not by value.
     */
    public static final SerializableNumberedEnum flag0 = new VisualElementId(209159);
    public static final SerializableNumberedEnum flag1 = new VisualElementId(216473);
    public static final SerializableNumberedEnum flag2 = new VisualElementId(212561);
    public static final SerializableNumberedEnum flag3 = new VisualElementId(122248);
    public static final SerializableNumberedEnum flag4 = new VisualElementId(20318);
    public static final SerializableNumberedEnum flag5 = new VisualElementId(22280);
}
