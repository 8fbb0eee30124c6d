/*
 * Holds one ci_2 instance, created when the class initializes and shared by all users.
 */
package com.google.android.libraries.navigation.environment;

final class ch_2 {
   public static final ci_2 a = new ci_2();
}
