/*
 * Holds three string constants built at class initialization from AppHelpers.composeFromInts
 * calls, with MESSAGE concatenating many of them. As in the other constant holder, each call's
 * first argument equals the previous call's first argument plus its second, chaining PREFIX
 * through LABEL.
 */
package app.guard;

import app.text.AppHelpers;

public final class ConfigStrings {

    /**
     * 0x2A80 plus 10 is 0x2A8A, the first argument of MESSAGE's first call.
     */
    public static final String PREFIX = AppHelpers.composeFromInts(0x2A80, 10, 127);

    /**
     * Twenty-seven calls joined in order. After the first call, 0x2A8A plus 28 gives 0x2AA6, and
     * the steps are 65 until the last two, which use 49 and 26: 0x307D plus 65 gives 0x30BE, and
     * 0x30BE plus 49 gives 0x30EF.
     */
    public static final String MESSAGE =
            AppHelpers.composeFromInts(0x2A8A, 28, 81)
                    + AppHelpers.composeFromInts(0x2AA6, 65, 68)
                    + AppHelpers.composeFromInts(0x2AE7, 65, 50)
                    + AppHelpers.composeFromInts(0x2B28, 65, 4)
                    + AppHelpers.composeFromInts(0x2B69, 65, 68)
                    + AppHelpers.composeFromInts(0x2BAA, 65, 55)
                    + AppHelpers.composeFromInts(0x2BEB, 65, 75)
                    + AppHelpers.composeFromInts(0x2C2C, 65, 78)
                    + AppHelpers.composeFromInts(0x2C6D, 65, 11)
                    + AppHelpers.composeFromInts(0x2CAE, 65, 36)
                    + AppHelpers.composeFromInts(0x2CEF, 65, 70)
                    + AppHelpers.composeFromInts(0x2D30, 65, 27)
                    + AppHelpers.composeFromInts(0x2D71, 65, 74)
                    + AppHelpers.composeFromInts(0x2DB2, 65, 17)
                    + AppHelpers.composeFromInts(0x2DF3, 65, 53)
                    + AppHelpers.composeFromInts(0x2E34, 65, 119)
                    + AppHelpers.composeFromInts(0x2E75, 65, 117)
                    + AppHelpers.composeFromInts(0x2EB6, 65, 63)
                    + AppHelpers.composeFromInts(0x2EF7, 65, 43)
                    + AppHelpers.composeFromInts(0x2F38, 65, 100)
                    + AppHelpers.composeFromInts(0x2F79, 65, 51)
                    + AppHelpers.composeFromInts(0x2FBA, 65, 65)
                    + AppHelpers.composeFromInts(0x2FFB, 65, 79)
                    + AppHelpers.composeFromInts(0x303C, 65, 12)
                    + AppHelpers.composeFromInts(0x307D, 65, 11)
                    + AppHelpers.composeFromInts(0x30BE, 49, 31)
                    + AppHelpers.composeFromInts(0x30EF, 26, 25);

    /**
     * 0x3109 is MESSAGE's last 0x30EF plus 26.
     */
    public static final String LABEL = AppHelpers.composeFromInts(0x3109, 1306, 93);
}
