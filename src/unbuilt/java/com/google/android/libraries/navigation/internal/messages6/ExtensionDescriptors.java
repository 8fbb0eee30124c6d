/*
 * Builds seven bj_2 descriptors once, in the static block, through bk_2.t. Six of them pass ed_2.a
 * as the first argument. Four of those carry message types, each passing its own default instance
 * twice, and two carry int and boolean values with defaults 0 and FALSE. floatExtension instead
 * passes fe.a, with default 0.0f. Each call also supplies a field number, an eu_2 kind and the
 * value class.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.fe;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

public final class ExtensionDescriptors {
    public static final bj_2 supplementalExtension;
    public static final bj_2 boolExtension;
    public static final bj_2 auxiliaryExtension;
    public static final bj_2 boundsExtension;
    public static final bj_2 guidanceOptionsExtension;
    public static final bj_2 floatExtension;
    public static final bj_2 intExtension;

    static {
        ed_2 extendee = ed_2.a;
        GuidanceOptions defaultInstance = GuidanceOptions.defaultInstance;
        guidanceOptionsExtension = bk_2.t(extendee, defaultInstance, defaultInstance, null, 399787940, eu_2.MESSAGE, GuidanceOptions.class);
        // Reading BoundsMessage.defaultInstance runs that class's static block first, so a built
        // instance is passed rather than null.
        BoundsMessage defaultInstance2 = BoundsMessage.defaultInstance;
        boundsExtension = bk_2.t(extendee, defaultInstance2, defaultInstance2, null, 399787941, eu_2.MESSAGE, BoundsMessage.class);
        AuxiliaryMessage auxiliaryDefault = AuxiliaryMessage.defaultInstance;
        auxiliaryExtension = bk_2.t(extendee, auxiliaryDefault, auxiliaryDefault, null, 399787943, eu_2.MESSAGE, AuxiliaryMessage.class);
        // Scalar extensions pass a boxed default, here 0, and null in the place where message
        // extensions pass their default instance a second time.
        intExtension = bk_2.t(extendee, 0, null, null, 399787944, eu_2.INT32, Integer.class);
        SupplementalMessage supplementalDefault = SupplementalMessage.defaultInstance;
        supplementalExtension = bk_2.t(extendee, supplementalDefault, supplementalDefault, null, 399787945, eu_2.MESSAGE, SupplementalMessage.class);
        boolExtension = bk_2.t(extendee, Boolean.FALSE, null, null, 399787946, eu_2.BOOL, Boolean.class);
        floatExtension = bk_2.t(fe.a, 0.0f, null, null, 399787946, eu_2.FLOAT, Float.class);
    }
}
