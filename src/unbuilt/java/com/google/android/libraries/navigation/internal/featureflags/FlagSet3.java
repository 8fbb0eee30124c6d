/*
 * Holds one VisualElementId constant typed as SerializableNumberedEnum, created on first class
 * initialization.
 */
package com.google.android.libraries.navigation.internal.featureflags;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

public final class FlagSet3 {
    public static final SerializableNumberedEnum flag0 = new VisualElementId(165659);
}
