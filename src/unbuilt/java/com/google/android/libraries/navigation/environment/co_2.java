/*
 * Holds a single cp_2 instance, created at class initialization and shared by all users.
 */
package com.google.android.libraries.navigation.environment;

final class co_2 {
   public static final cp_2 a = new cp_2();
}
