/*
 * Holds five string constants, each built once when the class initializes by calling
 * AppHelpers.composeFromInts with three integers. DESCRIPTION joins many such calls by
 * concatenation, while the others use a single call. Across the class, the first argument of every
 * call equals the previous call's first argument plus its second, so the calls form one unbroken
 * chain from TITLE through FOOTER.
 */
package app.guard;

import app.text.AppHelpers;

public final class AppStrings {

    /**
     * 92 plus 10 is 102, which is 0x66, the first argument of DESCRIPTION's first call.
     */
    public static final String TITLE = AppHelpers.composeFromInts(92, 10, 99);

    /**
     * Thirty-five calls joined in order. For example, the first call's 0x66 plus 28 gives 0x82,
     * the second call's first argument, and 0x82 plus 65 gives 0xC3. The last two calls use 13 and
     * 26 instead of 65.
     */
    public static final String DESCRIPTION =
            AppHelpers.composeFromInts(0x66, 28, 37)
                    + AppHelpers.composeFromInts(0x82, 65, 0x00)
                    + AppHelpers.composeFromInts(0xC3, 65, 28)
                    + AppHelpers.composeFromInts(0x104, 65, 66)
                    + AppHelpers.composeFromInts(0x145, 65, 9)
                    + AppHelpers.composeFromInts(0x186, 65, 71)
                    + AppHelpers.composeFromInts(0x1C7, 65, 19)
                    + AppHelpers.composeFromInts(0x208, 65, 99)
                    + AppHelpers.composeFromInts(0x249, 65, 33)
                    + AppHelpers.composeFromInts(0x28A, 65, 13)
                    + AppHelpers.composeFromInts(0x2CB, 65, 71)
                    + AppHelpers.composeFromInts(0x30C, 65, 98)
                    + AppHelpers.composeFromInts(0x34D, 65, 64)
                    + AppHelpers.composeFromInts(0x38E, 65, 70)
                    + AppHelpers.composeFromInts(0x3CF, 65, 35)
                    + AppHelpers.composeFromInts(0x410, 65, 82)
                    + AppHelpers.composeFromInts(0x451, 65, 32)
                    + AppHelpers.composeFromInts(0x492, 65, 113)
                    + AppHelpers.composeFromInts(0x4D3, 65, 55)
                    + AppHelpers.composeFromInts(0x514, 65, 49)
                    + AppHelpers.composeFromInts(0x555, 65, 47)
                    + AppHelpers.composeFromInts(0x596, 65, 109)
                    + AppHelpers.composeFromInts(0x5D7, 65, 38)
                    + AppHelpers.composeFromInts(0x618, 65, 62)
                    + AppHelpers.composeFromInts(0x659, 65, 5)
                    + AppHelpers.composeFromInts(0x69A, 65, 47)
                    + AppHelpers.composeFromInts(0x6DB, 65, 15)
                    + AppHelpers.composeFromInts(0x71C, 65, 34)
                    + AppHelpers.composeFromInts(0x75D, 65, 21)
                    + AppHelpers.composeFromInts(0x79E, 65, 64)
                    + AppHelpers.composeFromInts(0x7DF, 65, 95)
                    + AppHelpers.composeFromInts(0x820, 65, 114)
                    + AppHelpers.composeFromInts(0x861, 65, 40)
                    + AppHelpers.composeFromInts(0x8A2, 13, 0x05)
                    + AppHelpers.composeFromInts(0x8AF, 26, 0x48);

    /**
     * 0x8C9 follows from DESCRIPTION's last call: 0x8AF plus 26.
     */
    public static final String HINT = AppHelpers.composeFromInts(0x8C9, 1994, 20);

    /**
     * 0x1093 is 0x8C9 plus HINT's 1994.
     */
    public static final String LINK = AppHelpers.composeFromInts(0x1093, 1302, 110);

    /**
     * 0x15A9 is 0x1093 plus LINK's 1302.
     */
    public static final String FOOTER =
            AppHelpers.composeFromInts(0x15A9, 0x05DA, 65);
}
