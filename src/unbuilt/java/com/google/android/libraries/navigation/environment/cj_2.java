/*
 * Holds one ck_2 instance, created at class initialization and shared by all readers.
 */
package com.google.android.libraries.navigation.environment;

final class cj_2 {
   public static final ck_2 a = new ck_2();
}
