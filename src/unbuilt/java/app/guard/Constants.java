/*
 * Declares three public string constants, each produced once at class load by composeFromInts. The
 * middle one is concatenated from many such calls.
 */
package app.guard;

import static app.text.AppHelpers.composeFromInts;

public final class Constants {

    public static final String SHORT_TEXT = composeFromInts(19399, 10, 111);
    /**
     * The calls chain: each first argument equals the previous call's first plus second argument.
     * For example, 19399 plus 10 gives 19409, and 19409 plus 28 gives 19437. The pattern continues
     * through 20961 plus 26 giving 20987, where LONG_TEXT starts.
     */
    public static final String JOINED_TEXT = composeFromInts(19409, 28, 59) + composeFromInts(19437, 65, 101)
            + composeFromInts(19502, 65, 67) + composeFromInts(19567, 65, 126) + composeFromInts(19632, 65, 25)
            + composeFromInts(19697, 65, 122) + composeFromInts(19762, 65, 52) + composeFromInts(19827, 65, 99)
            + composeFromInts(19892, 65, 118) + composeFromInts(19957, 65, 62) + composeFromInts(20022, 65, 74)
            + composeFromInts(20087, 65, 74) + composeFromInts(20152, 65, 24) + composeFromInts(20217, 65, 3)
            + composeFromInts(20282, 65, 30) + composeFromInts(20347, 65, 114) + composeFromInts(20412, 65, 79)
            + composeFromInts(20477, 65, 42) + composeFromInts(20542, 65, 103) + composeFromInts(20607, 65, 59)
            + composeFromInts(20672, 65, 53) + composeFromInts(20737, 65, 24) + composeFromInts(20802, 65, 15)
            + composeFromInts(20867, 65, 11) + composeFromInts(20932, 29, 107) + composeFromInts(20961, 26, 115);

    public static final String LONG_TEXT = composeFromInts(20987, 1970, 50);
}
