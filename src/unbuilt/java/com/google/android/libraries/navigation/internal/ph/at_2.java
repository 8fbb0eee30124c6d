/*
 * Holds one shared au_2 instance in the static field a.
 */
package com.google.android.libraries.navigation.internal.ph;

public final class at_2 {
    public static final au_2 a = new au_2();
}
