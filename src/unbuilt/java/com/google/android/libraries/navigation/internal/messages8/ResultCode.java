/*
 * Int constants RESULT_A to RESULT_F, holding the values 1 to 6, plus a values() listing.
 */
package com.google.android.libraries.navigation.internal.messages8;

public final class ResultCode {

    public static final int RESULT_A = 2;
    public static final int RESULT_B = 3;
    public static final int RESULT_C = 4;
    public static final int RESULT_D = 5;
    public static final int RESULT_E = 6;
    public static final int RESULT_F = 1;
    private static final int[] VALUES = new int[]{
            RESULT_A, RESULT_B, RESULT_C, RESULT_D, RESULT_E, RESULT_F,};

    /**
     * Each call builds a new array, so a caller that edits it affects no one else. The order is A
     * to F, so F's value 1 comes last.
     */
    public static int[] values() {
        return new int[]{
                RESULT_A, RESULT_B, RESULT_C, RESULT_D, RESULT_E, RESULT_F,};
    }
}
