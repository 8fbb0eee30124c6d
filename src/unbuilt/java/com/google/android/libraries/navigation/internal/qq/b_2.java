/*
 * Checked exception with no fields or message; e_2.c throws it on every call.
 */
package com.google.android.libraries.navigation.internal.qq;

public final class b_2 extends Exception {
}
