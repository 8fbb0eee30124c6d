/*
 * Publishes four VisualElementId constants typed as SerializableNumberedEnum. They cover 112118 to
 * 112121 in the order 112121, 112120, 112118, 112119.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet2 {
    public static final SerializableNumberedEnum flag0 = new VisualElementId(112121);
    public static final SerializableNumberedEnum flag1 = new VisualElementId(112120);
    public static final SerializableNumberedEnum flag2 = new VisualElementId(112118);
    public static final SerializableNumberedEnum flag3 = new VisualElementId(112119);
}
