/*
 * Declares three public string constants, each produced once at class load by composeFromInts. The
 * middle one is concatenated from many such calls.
 */
package app.guard;

import static app.text.AppHelpers.composeFromInts;

public final class StaticStrings {

    public static final String SHORT_TEXT = composeFromInts(7043, 10, 0);
    /**
     * The calls chain: each first argument equals the previous first plus second. So 7043 plus 10
     * gives 7053 and 7053 plus 28 gives 7081, through 8820 plus 26 giving 8846, where LONG_TEXT
     * starts.
     */
    public static final String JOINED_TEXT = composeFromInts(7053, 28, 73) + composeFromInts(7081, 65, 106)
            + composeFromInts(7146, 65, 33) + composeFromInts(7211, 65, 36) + composeFromInts(7276, 65, 93)
            + composeFromInts(7341, 65, 95) + composeFromInts(7406, 65, 32) + composeFromInts(7471, 65, 100)
            + composeFromInts(7536, 65, 14) + composeFromInts(7601, 65, 93) + composeFromInts(7666, 65, 18)
            + composeFromInts(7731, 65, 27) + composeFromInts(7796, 65, 1) + composeFromInts(7861, 65, 46)
            + composeFromInts(7926, 65, 18) + composeFromInts(7991, 65, 103) + composeFromInts(8056, 65, 99)
            + composeFromInts(8121, 65, 74) + composeFromInts(8186, 65, 93) + composeFromInts(8251, 65, 29)
            + composeFromInts(8316, 65, 89) + composeFromInts(8381, 65, 73) + composeFromInts(8446, 65, 25)
            + composeFromInts(8511, 65, 120) + composeFromInts(8576, 65, 123) + composeFromInts(8641, 65, 93)
            + composeFromInts(8706, 65, 72) + composeFromInts(8771, 49, 50) + composeFromInts(8820, 26, 109);
    public static final String LONG_TEXT = composeFromInts(8846, 2034, 82);


}
