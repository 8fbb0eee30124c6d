/*
 * Mutable holder of a String and an Application, both null until assigned.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

public final class e_2 {
   public String b;
   public Application a;
}
