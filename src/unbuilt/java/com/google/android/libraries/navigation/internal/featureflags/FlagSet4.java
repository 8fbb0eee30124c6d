/*
 * Holds two VisualElementId constants typed as SerializableNumberedEnum, both created when the
 * class is first initialized.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet4 {
    public static final SerializableNumberedEnum flag0 = new VisualElementId(116142);
    public static final SerializableNumberedEnum flag1 = new VisualElementId(155225);
}
