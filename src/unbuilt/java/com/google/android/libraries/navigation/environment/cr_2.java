/*
 * Holds one cs_2 instance, created at class initialization and shared by all users.
 */
package com.google.android.libraries.navigation.environment;

final class cr_2 {
   public static final cs_2 a = new cs_2();
}
