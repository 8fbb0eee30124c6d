/*
 * Holds one shared d_2 instance in a public static final field.
 */
package com.google.android.libraries.navigation.internal.nd;

public final class c_2 {
   public static final d_2 a = new d_2();
}
