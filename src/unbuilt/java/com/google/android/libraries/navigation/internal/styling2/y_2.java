/*
 * Holds one shared z_2 instance in the static field a.
 */
package com.google.android.libraries.navigation.internal.styling2;

public final class y_2 {
    public static final z_2 a = new z_2();
}
