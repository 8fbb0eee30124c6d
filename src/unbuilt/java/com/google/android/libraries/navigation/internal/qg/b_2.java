/*
 * Holds one shared c_2 instance, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.qg;

public final class b_2 {
   public static final c_2 a = new c_2();
}
