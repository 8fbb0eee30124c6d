/*
 * Holds the constants for one default entry used by HostResolver. KEY maps to VALUE_TEXT in the
 * single-value defaults, and to a one-element list holding ALT_VALUE in the list defaults. Each
 * constant is assembled once, when the class is initialized, from AppHelpers.composeFromInts
 * calls.
 */
package app.guard;

import app.text.AppHelpers;

public final class ChallengeConstants {
    public static final String KEY = AppHelpers.composeFromInts(16331, 10, 66);
    /**
     * VALUE_TEXT joins twenty composed pieces in the order written, so reordering or dropping a
     * call changes the resulting value.
     */
    public static final String VALUE_TEXT = AppHelpers.composeFromInts(16341, 28, 94) + AppHelpers.composeFromInts(16369, 77, 32) + AppHelpers.composeFromInts(16446, 77, 8)
            + AppHelpers.composeFromInts(16523, 77, 35) + AppHelpers.composeFromInts(16600, 77, 36) + AppHelpers.composeFromInts(16677, 77, 34)
            + AppHelpers.composeFromInts(16754, 77, 123) + AppHelpers.composeFromInts(16831, 77, 4) + AppHelpers.composeFromInts(16908, 77, 127)
            + AppHelpers.composeFromInts(16985, 77, 37) + AppHelpers.composeFromInts(17062, 77, 12) + AppHelpers.composeFromInts(17139, 77, 42)
            + AppHelpers.composeFromInts(17216, 77, 88) + AppHelpers.composeFromInts(17293, 77, 95) + AppHelpers.composeFromInts(17370, 77, 58)
            + AppHelpers.composeFromInts(17447, 77, 49) + AppHelpers.composeFromInts(17524, 77, 59) + AppHelpers.composeFromInts(17601, 77, 59)
            + AppHelpers.composeFromInts(17678, 69, 43) + AppHelpers.composeFromInts(17747, 26, 21);
    public static final String ALT_VALUE = AppHelpers.composeFromInts(17773, 1626, 33);
}
