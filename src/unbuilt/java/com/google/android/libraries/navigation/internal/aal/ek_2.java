/*
 * Appends text to a StringBuffer, with the separator first only when the buffer is non-empty: "a"
 * then "b" with ", " gives "a, b".
 */
package com.google.android.libraries.navigation.internal.aal;

public final class ek_2 {
    public static void a(StringBuffer buffer, String text, String separator) {
        if (buffer.length() > 0) {
            buffer.append(separator);
        }
        buffer.append(text);
    }
}
