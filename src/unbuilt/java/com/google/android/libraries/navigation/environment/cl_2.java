/*
 * Holds a single cm_2 instance, created at class initialization and shared by all users.
 */
package com.google.android.libraries.navigation.environment;

final class cl_2 {
   public static final cm_2 a = new cm_2();
}
