/*
 * Tests an int code against the value 2.
 */
package com.google.android.libraries.navigation.internal.label2;

final class TypeChecks {
    /**
     * True only when i is exactly 2.
     */
    static boolean isTypeTwo(int i) {
        return i == 2;
    }
}
